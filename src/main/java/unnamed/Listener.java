package unnamed;

public interface Listener {

    void onStart(FatalSinkException e) throws SinkException;
    void onEnd(FatalSinkException e) throws SinkException;
    void onError(FatalSinkException e) throws SinkException;

}
