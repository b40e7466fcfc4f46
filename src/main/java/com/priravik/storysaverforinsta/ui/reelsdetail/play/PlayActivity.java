/*
 * Shows a user's saved stories full screen in a horizontal pager that opens at the position given
 * in the launching intent, with the user's name, profile picture and the current item's time label
 * on top. The activity builds the pager adapter, registers itself as the adapter's callback and as
 * the presenter's view, and forwards lifecycle events to the adapter's play and stop. A "more"
 * menu pauses playback, then runs repost, download or share through the presenter, or opens the
 * media URL in another app. On dismiss it resumes playback if the pause took effect. It also
 * implements the PlayView methods that the attached presenter can call.
 */
package com.priravik.storysaverforinsta.ui.reelsdetail.play;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priravik.storysaverforinsta.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.UninitializedPropertyAccessException;

import android.support.v7.app.AlertDialog;
import unnamed.BaseActivity;
import unnamed.FavoriteUser;
import com.bumptech.glide.Glide;
import unnamed.InstagramHelper;
import unnamed.ListDialogAdapter;
import unnamed.PlayAdapter;
import unnamed.PlayPresenter;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SavedStory;
import unnamed.PlayView;
import unnamed.StoredItem;
import com.google.android.exoplayer2.util.Util;

public final class PlayActivity extends BaseActivity implements PlayAdapter.ActionPlayCallback, PlayView {

    @BindView(R.id.viewpager)
    public RecyclerViewPager recyclerViewPager;

    @BindView(R.id.text_username)
    public TextView tvUsername;

    @BindView(R.id.image_profile)
    public ImageView ivProfile;

    @BindView(R.id.text_time)
    public TextView tvTime;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.image_more)
    public ImageView ivMore;

    @Inject
    public PlayPresenter presenter;

    /**
     * Filled from the intent in onCreate before setup runs, because setup reads it immediately.
     */
    private ArrayList<SavedStory> listMedia;
    private FavoriteUser trayUser;
    /**
     * Index of the item to open first; it is 0 when the "pos" extra is absent.
     */
    private int startPosition;
    private PlayAdapter adapter;

    /**
     * Set from adapter.pause() when the menu opens and cleared when the browser row is chosen. The
     * dismiss listener therefore restarts playback only after a pause that took effect, and not
     * when the user is leaving for another app.
     */
    private boolean resumeOnDismiss;

    /**
     * Kept so the row click listener and onDestroy can close the menu; onDestroy closes a menu
     * that is still open before the activity goes away.
     */
    private AlertDialog actionDialog;

    public final RecyclerViewPager getRecyclerViewPager() {
        return recyclerViewPager;
    }

    public final TextView getTvTime() {
        return tvTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and fullscreen flags are set before setContentView, as
        // requestWindowFeature must come before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play);
        // Injection must precede attachView, since presenter is null until the component fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The keys match those written by IntentFactory.createIntent.
        listMedia = getIntent().getParcelableArrayListExtra("EXTRA_LIST_MEDIA");
        trayUser = getIntent().getParcelableExtra("EXTRA_TRAY_USER");
        startPosition = getIntent().getIntExtra("pos", 0);

        setup();
    }

    @SuppressLint("InflateParams")
    public void setup() {
        // Fills the @BindView fields that the rest of setup uses; the returned Unbinder is handed
        // to the base activity.
        setUnbinder(ButterKnife.bind(this));
        recyclerViewPager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PlayAdapter(this);
        adapter.setCallback(this);

        recyclerViewPager.setAdapter(adapter);
        recyclerViewPager.setHasFixedSize(true);
        adapter.setItems(listMedia);

        // Jumps straight to the item chosen in the previous screen; for example, pos 2 shows the
        // third story first.
        recyclerViewPager.scrollToPosition(startPosition);

        Glide.with(this).load(trayUser.getProfilePicUrl()).apply(new RequestOptions().centerCrop()).into(ivProfile);

        tvUsername.setText(trayUser.getUsername());

        // The empty check avoids get(startPosition) on an empty list; a non-empty list still needs
        // startPosition to be in range.
        if (!listMedia.isEmpty()) {
            tvTime.setText(listMedia.get(startPosition).getTimeAgo());
        }


        // Callbacks for the same position are ignored. On a real change the adapter is told the
        // new page, and the time label follows the item now shown.
        recyclerViewPager.addOnPageChangedListener((oldPosition, newPosition) -> {
            if (oldPosition != newPosition) {
                try {
                    adapter.onPageChanged(newPosition);
                    tvTime.setText(adapter != null ? adapter.getItem(newPosition).getTimeAgo() : null);
                } catch (Throwable e) {}
            }
        });

        // setup more
        ivMore.setOnClickListener(v -> {
            // The dismiss listener calls resume() only if pause() returned true when the menu
            // opened.
            resumeOnDismiss = adapter.pause();

            // The menu layout is inflated with no parent because the dialog supplies its own
            // container, which is why InflateParams is suppressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(PlayActivity.this);
            View view = LayoutInflater.from(PlayActivity.this).inflate(R.layout.dialog_actions, null);
            builder.setView(view);
            ListView listView = view.findViewById(R.id.dialoglist);

            // Labels come from the string array and icons are matched by index. The array order
            // must therefore be repost, download, share, open, to agree with the positions handled
            // below.
            ListDialogAdapter arrayAdapter = new ListDialogAdapter(this, getResources().getStringArray(R.array.actions_play_media),
                    new int[]{
                            R.drawable.ic_repeat_black_24dp,
                            R.drawable.ic_file_download_black_24dp,
                            R.drawable.ic_share_black_24dp,
                            R.drawable.ic_open_in_new_black_24dp
                    });

            listView.setAdapter(arrayAdapter);

            actionDialog = builder.create();
            listView.setOnItemClickListener((parent, row, position, id) -> {
                // Rows 0 to 2 pass their row index to handleAction as the action; row 3 opens the
                // current item's video URL for a video, or its image URL otherwise, through a VIEW
                // intent.
                if (0 <= position && position <= 2) {
                    handleAction(adapter.getItem(recyclerViewPager.getCurrentPosition()), position, true);
                } else if (position == 3) {
                    // Playback stays paused while the user is away in the browser.
                    resumeOnDismiss = false;
                    SavedStory media = adapter.getItem(recyclerViewPager.getCurrentPosition());
                    try {
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(media.isVideo() ? media.getVideoUrl() : media.getImageUrl()));
                        startActivity(launchBrowser);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(PlayActivity.this, getString(R.string.can_not_find_browser), Toast.LENGTH_SHORT).show();
                    }

                }
                // Dismissing here fires the dismiss listener, which may resume playback.
                if (actionDialog != null) {
                    actionDialog.dismiss();
                }
            });
            actionDialog.setOnDismissListener(dialog -> {
                if (resumeOnDismiss) {
                    adapter.resume();
                }
            });
            actionDialog.show();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Playback starts in onStart above API 23 and in onResume at 23 or below. It stops in the
        // matching onStop or onPause, so on any device exactly one start/stop pair runs.
        if (Util.SDK_INT > 23) {
            if (adapter != null)
                adapter.play();
        }
    }

    // Activity lifecycle
    @Override
    protected void onResume() {
        super.onResume();
        if ((Util.SDK_INT <= 23)) {
            if (adapter != null)
                adapter.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (adapter != null)
                adapter.stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (adapter != null)
                adapter.stop();
        }
    }

    /**
     * First checks whether the download provider package named by the string resource is disabled
     * in any of three ways. If it is, the user is sent to that package's app details screen, with
     * the general app list as the fallback when that screen cannot be opened.
     */
    private void handleAction(SavedStory media, int position, boolean animate) {
        String packageProvider = getString(R.string.package_providers_download);
        int stateSetting = getPackageManager().getApplicationEnabledSetting(packageProvider);

        // A disabled download provider sends the user to its settings page instead
        if (stateSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                stateSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER ||
                stateSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + packageProvider));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                startActivity(intent);
            }
        } else {
            // The row index chooses the action: 0 reposts, 1 saves to the gallery, and anything
            // else shares. Repost and share both call fetchAndUpdateItem and differ only in the
            // boolean, true for repost and false for share.
            switch (position) {
                case 0:
                    Toast.makeText(PlayActivity.this, getString(R.string.reposting), Toast.LENGTH_SHORT).show();
                    presenter.fetchAndUpdateItem(media, true);
                    break;
                case 1:
                    Toast.makeText(PlayActivity.this, getString(R.string.downloading), Toast.LENGTH_SHORT).show();
                    presenter.saveToGallery(media, true);
                    break;
                default:
                    Toast.makeText(PlayActivity.this, getString(R.string.message_sharing), Toast.LENGTH_SHORT).show();
                    presenter.fetchAndUpdateItem(media, false);
                    break;
            }
        }
    }

    @Override
    public void repost(StoredItem item) {
        InstagramHelper.INSTANCE.repost(this, item.getPath(), item.getType());
    }

    @Override
    public void share(StoredItem item) {
        InstagramHelper.INSTANCE.share(this, item.getPath(), item.getType());
    }

    @Override
    public void showToast(int stringResId) {
        Toast.makeText(PlayActivity.this, getString(stringResId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        // The null check covers calls that arrive after unbind has cleared the view fields; the
        // bar is visible while isPlaying is true.
        try {
            if (progressBar != null) {
                progressBar.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            }
        } catch (UninitializedPropertyAccessException e) {}
    }

    @Override
    protected void onDestroy() {
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Writes the three extras under the keys onCreate reads. The private constructor leaves
     * Companion as the only instance.
     */
    public static final class IntentFactory {

        private IntentFactory() {
        }

        public final Intent createIntent(Context context, int position, ArrayList<SavedStory> list, FavoriteUser trayUser) {
            Intent intent = new Intent(context, PlayActivity.class);
            intent.putExtra("EXTRA_LIST_MEDIA", list);
            intent.putExtra("EXTRA_TRAY_USER", trayUser);
            intent.putExtra("pos", position);
            return intent;
        }
    }

    public static final IntentFactory Companion = new IntentFactory();
}
