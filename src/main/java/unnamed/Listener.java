package unnamed;

public interface Listener {

    void onStart(Notification e) throws HandlerException;
    void onEnd(Notification e) throws HandlerException;
    void onError(Notification e) throws HandlerException;

}
