package jalmevik.tenthmathstricks;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.barteksc.pdfviewer.PDFView;

public class PDFActivity extends AppCompatActivity {

    PDFView pdfView;
    /**
     * Holds the Facebook interstitial. It is replaced by a newly created ad each time the activity
     * resumes; each ad is destroyed when replaced or when the activity is destroyed.
     */
    private InterstitialAd interstitialAdFB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf);
        Bundle extras = getIntent().getExtras();
        // The intent must carry the "key" extra. getExtras() returns null when no extras were
        // supplied, and getString would then throw.
        String pdf_exercise = extras.getString("key");
        pdfView=(PDFView) findViewById(R.id.pdfview);
        // The key names the asset file, so "4.1" loads "4.1.pdf" from the app's assets.
        pdfView.fromAsset(pdf_exercise+".pdf")
                .load();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad is shown only if it has already loaded, otherwise the screen just closes.
        showFBInterstitial();
        finish();
    }


    private void loadFBInterstitialAd() {
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {}
            @Override
            public void onInterstitialDismissed(Ad ad) {}
            @Override
            public void onError(Ad ad, AdError adError) {}
            @Override
            public void onAdLoaded(Ad ad) {}
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onLoggingImpression(Ad ad) {}
        });
        interstitialAdFB.loadAd();
    }

    private void showFBInterstitial() {
        // The null check covers a back press before the first onResume has created the ad.
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new ad object is created and loaded on every resume, replacing and destroying the
        // previous one, whether or not that one was shown.
        loadFBInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        super.onDestroy();
    }

}
