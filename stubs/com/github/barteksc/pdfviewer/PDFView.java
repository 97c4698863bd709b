// Stand-in for android-pdf-viewer's PDFView (a renderer is not rebuilt): load() opens and reads the
// asset, and throws when it is missing, but nothing is drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {
        private final String assetName;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public void load() {
            byte[] buffer = new byte[8192];
            try (InputStream in = getContext().getAssets().open(assetName)) {
                while (in.read(buffer) != -1) {
                    // the document is read whole; the stand-in renders nothing
                }
            } catch (IOException e) {
                // Throws here; the library instead loads asynchronously, reporting failures via
                // onError.
                throw new IllegalArgumentException("Cannot open PDF asset " + assetName, e);
            }
        }
    }
}
