/*
 * Stand-in, for tests and the start only: Robolectric has no PDF engine, so this shadow of the
 * hidden android.graphics.pdf.PdfProcessor reads and draws the document with Apache PDFBox. The
 * real PdfRenderer and its Page run on top of it. Listed under shadows= in robolectric.properties.
 */
package com.melsanix.sqr.stubs;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class ShadowPdfProcessor {

    private PDDocument document;
    private PDFRenderer renderer;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        ensurePdfDestroyed();
        // Reads from the start of the file; the descriptor stays with its owner.
        FileInputStream stream = new FileInputStream(input.getFileDescriptor());
        stream.getChannel().position(0);
        document = Loader.loadPDF(stream.readAllBytes());
        renderer = new PDFRenderer(document);
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected int getPageWidth(int pageNum) {
        return (int) box(pageNum).getWidth();
    }

    @Implementation
    protected int getPageHeight(int pageNum) {
        return (int) box(pageNum).getHeight();
    }

    @Implementation
    protected void retainPage(int pageNum) {
    }

    @Implementation
    protected void releasePage(int pageNum) {
    }

    /**
     * Draws the page over the bitmap's pixels: through transform when given, else scaled to fill the
     * bitmap, and only inside clip when given.
     */
    @Implementation
    protected void renderPage(int pageNum, Bitmap output, Rect clip, Matrix transform,
                              RenderParams params, boolean renderFormFields) {
        int width = output.getWidth();
        int height = output.getHeight();
        BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = page.createGraphics();
        // PDFBox clears the page area first: clear it to transparent, so the bitmap shows through.
        graphics.setBackground(new Color(0, true));
        if (clip != null)
            graphics.clipRect(clip.left, clip.top, clip.width(), clip.height());
        if (transform != null) {
            float[] m = new float[9];
            transform.getValues(m);
            graphics.transform(new AffineTransform(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y],
                    m[Matrix.MSKEW_X], m[Matrix.MSCALE_Y], m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]));
        } else {
            graphics.scale((double) width / getPageWidth(pageNum), (double) height / getPageHeight(pageNum));
        }
        try {
            renderer.renderPageToGraphics(pageNum, graphics);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        graphics.dispose();

        int[] pixels = new int[width * height];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        Graphics2D over = image.createGraphics();
        over.drawImage(page, 0, 0, null);
        over.dispose();
        image.getRGB(0, 0, width, height, pixels, 0, width);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    @Implementation
    protected void ensurePdfDestroyed() {
        try {
            if (document != null)
                document.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        document = null;
        renderer = null;
    }

    private PDRectangle box(int pageNum) {
        return document.getPage(pageNum).getCropBox();
    }
}
