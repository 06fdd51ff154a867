/*
 * Plays the movie passed in the intent by loading an HTML iframe into a VideoEnabledWebView and
 * synthesizing taps on it to start playback. onCreate runs initGUI, initEvent and setUp in that
 * order, because the listeners and the player setup use the views and movie that initGUI reads
 * first. initializePlayer configures the WebView settings, cookies and a chrome client, plus a
 * WebViewClient that taps the page centre as each load finishes and again three seconds later
 * through the shared handler, which onDestroy clears. Orientation changes hide the toolbar and ad
 * containers in landscape and bring them back in portrait.
 */
package com.talrelio.app.ui.home.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.talrelio.app.R;
import com.talrelio.app.models.Movie;
import com.talrelio.app.ui.views.KHMoulTextView;
import com.talrelio.app.ui.views.VideoEnabledWebView;
import com.talrelio.app.utils.AppSharedPreferences;
import com.talrelio.app.utils.VideoEnabledWebChromeClient;

public class WebPlayerActivity extends BaseActivity {
    //Declare Variable
    private String TAG = getClass().getSimpleName();
    private Toolbar toolbar;
    private ImageView btnBack;
    private KHMoulTextView txtMediaListTitle;
    private VideoEnabledWebView webView;
    private LinearLayout layoutAdViewBottom;
    private LinearLayout layoutAdViewTop;
    private LinearLayout layout;
    /**
     * Read from the "movie" extra in onCreate; initGUI uses it for the title and initializePlayer
     * for the iframe source, so it must be set before either runs.
     */
    private Movie movie;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread, where the WebView's touch dispatch has to happen.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_player);
        mActivity=this;
        movie= (Movie) getIntent().getSerializableExtra("movie");
        initGUI();
        initEvent();
        setUp();
        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")){
            initAd();
        }
    }

    /**
     * init view
     */
    private void initGUI() {
        // keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.tool_bar);
        btnBack = findViewById(R.id.btn_back);
        txtMediaListTitle = findViewById(R.id.txt_media_list_title);
        // Depends on movie having been read in onCreate before initGUI is called.
        txtMediaListTitle.setText(movie.getTitle());

        webView = findViewById(R.id.web_view);

        layoutAdViewBottom = findViewById(R.id.layout_ad_bottom);
        layoutAdViewTop = findViewById(R.id.layout_ad_top);
        layout=findViewById(R.id.layout);

    }

    /**
     * init onClickListener
     */
    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);
        layout.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnBack) {
                onBackPressed();
            }
            // A tap on the surrounding layout is turned into a synthetic down/up pair sent to the
            // web view, so taps outside the embedded player still reach it.
            if (view==layout){
                // simulate a tap in the middle of the web view
                long time = SystemClock.uptimeMillis();
                float x = webView.getLeft() + view.getWidth() / 2;
                float y = webView.getTop() + view.getHeight() / 2;

                // Example: if time is 5000, the down event is stamped 5100 and the up event 5102,
                // and both share down time 5000, so the up always follows its down. The pointer
                // source makes WebView handle them as pointer touches.
                final MotionEvent motionEvent = MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_DOWN, x, y, 0);
                motionEvent.setSource(InputDevice.SOURCE_CLASS_POINTER);
                final MotionEvent motionEvent2 = MotionEvent.obtain(time, time + 100 + 2, MotionEvent.ACTION_UP, x, y, 0);
                motionEvent2.setSource(InputDevice.SOURCE_CLASS_POINTER);
                webView.dispatchTouchEvent(motionEvent);
                webView.dispatchTouchEvent(motionEvent2);
            }

        }
    };

    /**
     * setup UI
     */
    private void setUp() {
        initializePlayer();

    }

    @Override
    public void onBackPressed() {
        // finish is followed directly by overridePendingTransition so the hold/exit animations
        // apply to this close; the base back handling is not called.
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Orientations other than landscape or portrait leave the toolbar and ad visibility as it
        // was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //hide toolbar and ad views
            toolbar.setVisibility(View.GONE);
            layoutAdViewTop.setVisibility(View.GONE);
            layoutAdViewBottom.setVisibility(View.GONE);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //show toolbar and ad views
            toolbar.setVisibility(View.VISIBLE);
            layoutAdViewTop.setVisibility(View.VISIBLE);
            layoutAdViewBottom.setVisibility(View.VISIBLE);
        }

    }

    private void initializePlayer() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Lets the embedded video start without a real user gesture, which the synthetic taps rely
        // on.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);


        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The iframe content comes from another origin than the document given to loadData, so
            // third-party cookies have to be allowed; the API level check is there because this
            // method exists only from Lollipop on.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = findViewById(R.id.videoLayout);
        // Inflated with no parent and handed to the chrome client together with both layouts and
        // the web view.
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        final VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView);

        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Fullscreen toggles are only logged here; the toolbar and ads change only through
                // onConfigurationChanged.
                Log.d("Fullscreen", String.valueOf(fullscreen));
            }
        });
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // simulate a tap in the middle of the page to start playback
                long time = SystemClock.uptimeMillis();
                float x = view.getLeft() + view.getWidth() / 2;
                float y = view.getTop() + view.getHeight() / 2;

                final MotionEvent motionEvent = MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_DOWN, x, y, 0);
                motionEvent.setSource(InputDevice.SOURCE_CLASS_POINTER);
                final MotionEvent motionEvent2 = MotionEvent.obtain(time, time + 100 + 2, MotionEvent.ACTION_UP, x, y, 0);
                motionEvent2.setSource(InputDevice.SOURCE_CLASS_POINTER);
                // Both events go to the WebView itself, so the tap lands in its centre once the
                // page has finished loading.
                view.dispatchTouchEvent(motionEvent);
                view.dispatchTouchEvent(motionEvent2);

                // Each load inside the web view schedules its own delayed tap.

                Runnable playVideoRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // tap again
                        view.dispatchTouchEvent(motionEvent);
                        // The same two event objects are dispatched again, so the delayed tap hits
                        // the same point as the first one.
                        view.dispatchTouchEvent(motionEvent2);
                    }
                };

                // The Handler binds to the main thread's looper; onDestroy drops a tap still
                // pending when the activity goes within those 3 seconds.
                handler.postDelayed(playVideoRunnable, 3000);


            }
        });
        // The movie URL value is HTML-escaped before it goes into the src attribute, so quotes or
        // angle brackets in it cannot end the attribute early. The 100% width and height make the
        // iframe fill the WebView.
        webView.loadData("<iframe " +
                "src=\"https://drive.google.com/file/d/"
                +TextUtils.htmlEncode(movie.getUrl())
                +"/preview\" width=\"100%\" height=\"100%\">" +
                "</iframe>"
                , "text/html", "utf-8");

    }
    private void initAd() {
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including
        // delayed taps queued by earlier page loads.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sets touched on the first ACTION_UP it sees and stores the context and the category, action
     * and label strings it was given.
     */
    static class OnTouchToAnalyticsListener implements View.OnTouchListener {
        private boolean touched = false;
        private Context applicationContext;
        private String category;
        private String action;
        private String label;

        public OnTouchToAnalyticsListener(Context applicationContext, String category, String action, String label) {
            this.applicationContext = applicationContext;
            this.category = category;
            this.action = action;
            this.label = label;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // getAction is compared without masking, so only a plain single-pointer ACTION_UP
            // matches.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (!touched) {
                    touched = true;
                }
            }
            // Returning false leaves the touch unconsumed, so the view's own handling still runs.
            return false;
        }
    }

}
