/*
 * Converts an image read from one stream into BMP format and writes it to another stream, with
 * ImageIO doing both the decoding and the encoding.
 */
package com.brinera.changemgmt.util;

import com.prilenor.one.mgmt.logging.Log;

import java.awt.Component;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class BmpFile extends Component {

            //// Data members

    private static final Log log = 
        Log.getLog(BmpFile.class);


            //// Methods

    public void saveBitmap(
        OutputStream outputStream, 
        InputStream imageStream
    ) {
        try {
            java.awt.image.BufferedImage bufferedImage;
            bufferedImage = ImageIO.read(imageStream);
            ImageIO.write(
                    bufferedImage, 
                    "BMP", 
                    outputStream);
        }
        catch (Exception ex) {
            // Errors from reading or writing are printed to standard error and not rethrown, so
            // saveBitmap returns normally in either case.
            ex.printStackTrace();
        }
    }

}
