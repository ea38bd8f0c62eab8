/*
 * Stand-in for the JDK-internal JPEG codec of the same name, which no JDK
 * since 7 holds and no registry serves. Only the member the project calls
 * is here; the encoding itself is done by javax.imageio's JPEG writer.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Makes JPEG encoders.
 */
public class JPEGCodec {
    /**
     * Returns an encoder that writes JPEG images to the given stream.
     */
    public static JPEGImageEncoder createJPEGEncoder(final OutputStream out) {
        return new JPEGImageEncoder() {
            public void encode(BufferedImage image) throws IOException {
                if (!ImageIO.write(image, "jpeg", out)) {
                    throw new IOException("no JPEG writer for this image");
                }
            }
        };
    }
}
