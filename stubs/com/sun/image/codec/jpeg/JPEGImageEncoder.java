/*
 * Stand-in for the JDK-internal JPEG encoder interface of the same name,
 * which no JDK since 7 holds and no registry serves. Only the member the
 * project calls is here; JPEGCodec hands the work to javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Encodes an image as JPEG.
 */
public interface JPEGImageEncoder {
    /**
     * Writes the image as JPEG.
     */
    public void encode(BufferedImage image) throws IOException;
}
