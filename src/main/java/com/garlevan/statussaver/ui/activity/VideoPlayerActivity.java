/*
 * Plays one local video file whose path, list index and saved flag come from the launching intent,
 * and offers repost, share, delete and save actions in the options menu. The saved flag decides
 * whether the save action appears. Delete asks for confirmation, removes the file, passes it to
 * the media scan helper and returns the index with a deleted flag in an OK result, so the caller
 * can drop that item. Save hands the path to MediaSaver and reports the outcome with a toast.
 * Playback pauses when the activity pauses and after the share chooser is launched.
 */
package com.garlevan.statussaver.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.google.android.ads.consent.core.AdMobHandler;
import com.garlevan.whatsapp.statussaver.R;
import com.google.android.gms.ads.AdSize;

import java.io.File;

import unnamed.AdConfig;
import unnamed.AppUtils;
import unnamed.DialogUtils;
import unnamed.MediaSaver;
import unnamed.NegativeButtonListener;
import unnamed.PositiveButtonListener;
import unnamed.SaveListener;

public final class VideoPlayerActivity extends BaseCompatActivity implements EasyVideoCallback {

    /**
     * Read from the intent with a default of 0 and returned unchanged in the delete result, so the
     * caller can tell which item was removed.
     */
    public int index;
    /**
     * Path on the file system used for playback, sharing, deleting and saving. It stays null when
     * the intent has no extras.
     */
    public String videoSrc;
    public boolean isFromSaved;
    public EasyVideoPlayer videoPlayer;
    public boolean shouldFinishOnResult;
    public AdMobHandler adHandler;

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        setContentView(R.layout.activity_video_player);
        // Built whatever the intent holds, but the banner is requested only when extras are
        // present.
        adHandler = new AdMobHandler.Builder()
                .setContext(this)
                .setAppUnitId(AdConfig.INSTANCE.getAppUnitId())
                .setAdViewUnitId(AdConfig.INSTANCE.getAdViewUnitId())
                .setInterstitialUnitId(AdConfig.INSTANCE.getInterstitialUnitId())
                .setAdViewSize(AdSize.SMART_BANNER)
                .build();
        getSharedPreferences("display_mode_name", 0);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        videoPlayer = (EasyVideoPlayer) findViewById(R.id.player);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_return_arrow);
            getSupportActionBar().setTitle(getResources().getString(com.garlevan.whatsapp.statussaver.R.string.app_name));
            AppUtils.setViewFont(this, toolbar, "HacenTunisiaLt.ttf");
        }

        // Up navigation closes the screen directly with finish, with no interstitial and no
        // transition.
        toolbar.setNavigationOnClickListener(v -> finish());

        Intent intent = getIntent();

        Bundle extras = intent.getExtras();
        // Without extras the player gets no callback, no source and no banner. isFromSaved stays
        // false, so the save action is still shown.
        if (extras != null) {
            index = extras.getInt("index", 0);
            videoSrc = extras.getString("video_src");
            isFromSaved = extras.getBoolean("is_from_saved");

            videoPlayer.setCallback(this);
            // If extras exist but video_src is missing, new File throws a NullPointerException on
            // the null path.
            videoPlayer.setSource(Uri.fromFile(new File(videoSrc)));
            if (adHandler != null) {
                adHandler.loadAdView((LinearLayout) findViewById(R.id.unit_ad), null);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_menu, menu);
        MenuItem saveItem = menu.findItem(R.id.action_save);
        // The save action is shown only when is_from_saved was false in the launching intent.
        saveItem.setVisible(!isFromSaved);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_repost: {
                String fPath = String.valueOf(videoSrc);
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    // Restricting the intent to a single fixed package means startActivity throws
                    // ActivityNotFoundException when that app is absent. The catch below then
                    // shows the toast.
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_STREAM, AppUtils.getFileUri(this, new File(String.valueOf(fPath))));
                    startActivity(share);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.ig_not_installed_msg), Toast.LENGTH_LONG).show();
                }

                return true;
            }
            case R.id.action_delete: {
                // Runs only from the positive button, through PositiveButtonListener. The negative
                // button uses the shared NegativeButtonListener instance.
                DialogUtils.OnConfirmListener listener = new DialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        File file = new File(videoSrc);
                        file.delete();

                        // The deleted file is passed to the media scan helper with a video MIME
                        // type after the delete call.
                        AppUtils.scanMediaFile(VideoPlayerActivity.this, file, "video/*");

                        // The caller receives index and is_video_deleted=true with RESULT_OK. The
                        // activity then finishes, so the caller handles it in its own
                        // onActivityResult.
                        Intent intent = new Intent();
                        intent.putExtra("index", index);
                        intent.putExtra("is_video_deleted", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.delete_item_selected_msg));
                builder.setNegativeButton(getResources().getString(R.string.no), NegativeButtonListener.INSTANCE);

                builder.setPositiveButton(getResources().getString(R.string.yes), new PositiveButtonListener(listener));
                AlertDialog dialog = builder.create();
                // The dialog window exists only after create(), so its animation style is set
                // between create() and show().
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.show();
                return true;
            }
            case R.id.action_save:
                // Unlike the other actions, this one breaks out and falls through to
                // super.onOptionsItemSelected. Results are posted with runOnUiThread because a
                // Toast needs the UI thread, whichever thread MediaSaver reports from.
                new MediaSaver(this).saveMedia(String.valueOf(videoSrc), true, new SaveListener() {
                    @Override
                    public void onSaveSuccess() {
                        runOnUiThread(() -> Toast.makeText(VideoPlayerActivity.this, "Save Done :)", Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onSaveFailed() {
                        runOnUiThread(() -> Toast.makeText(VideoPlayerActivity.this, "Save Fail :/", Toast.LENGTH_SHORT).show());
                    }
                });
                break;
            case R.id.action_share: {
                String filePath = videoSrc;
                String shareVia = getResources().getString(R.string.share_vid_via_label);
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_STREAM, AppUtils.getFileUri(this, new File(String.valueOf(filePath))));
                    startActivity(Intent.createChooser(share, String.valueOf(shareVia)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.ig_not_installed_msg), Toast.LENGTH_LONG).show();
                }

                // Runs after the try/catch, so playback pauses whether or not a chooser could be
                // started.
                videoPlayer.pause();
                return true;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishing needs all three conditions, request code 216, RESULT_OK and
        // shouldFinishOnResult. super.onActivityResult runs in every case.
        if (requestCode == 216 && resultCode == Activity.RESULT_OK && shouldFinishOnResult) {
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These player callbacks are intentionally empty. They exist only because setCallback(this)
     * requires the interface.
     */
    @Override
    public void onStarted(EasyVideoPlayer player) {}

    @Override
    public void onRetry(EasyVideoPlayer player, Uri uri) {}

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {}

    @Override
    public void onPaused(EasyVideoPlayer player) {}

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri uri) {}

    @Override
    public void onBuffering(int percent) {}

    @Override
    public void onPreparing(EasyVideoPlayer player) {}

    @Override
    public void onPrepared(EasyVideoPlayer player) {}

    @Override
    public void onCompletion(EasyVideoPlayer player) {}


    @Override
    public void onPause() {
        super.onPause();
        // The player is paused after super.onPause, so leaving the screen stops playback without
        // releasing the player.
        videoPlayer.pause();
    }
}
