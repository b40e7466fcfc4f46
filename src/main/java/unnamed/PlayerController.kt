/*
 * Manages one ExoPlayer instance that plays a URL into a reusable SimpleExoPlayerView. play
 * creates and prepares a player only when none exists. stop releases it while saving the window,
 * position, ended state and play-when-ready flag, and the next play restores them. release does
 * the same but discards the saved position and resets the flags, so playback restarts from the
 * beginning. Pause, resume and toggle only change play-when-ready and tell the listener whether
 * controls should show.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import com.priravik.storysaverforinsta.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class PlayerController(private val context: Context, playbackCallback: PlayAdapter.PlaybackCallback?) : ExoPlayer.EventListener {
	private var listener: PlayAdapter.PlaybackCallback? = playbackCallback
	var player: SimpleExoPlayer? = null
		private set
	private var trackSelector: TrackSelector? = null
	private var wasEnded = false
	/**
	 * Inflated once with no parent and reused by every player created later; play rebinds it with
	 * setPlayer each time.
	 */
	val playerView: SimpleExoPlayerView = LayoutInflater.from(context).inflate(R.layout.layout_simple_player, null) as SimpleExoPlayerView
	
	private var playWhenReady = true
	private var savedWindow = 0
	private var savedPosition = 0L
	
	fun play(url: String) {
		// Does nothing while a player already exists or the URL is empty.
		if (player == null && url != "") {
			// -1 means no window was saved
			val hasSavedWindow = savedWindow != -1
			val bandwidthMeter = DefaultBandwidthMeter()
			trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory(bandwidthMeter))
			player = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
			playerView.setPlayer(player)

			if (hasSavedWindow) {
				// Playback that had reached its end restarts at the start of the saved window
				// rather than at its final position.
				if (wasEnded) {
					player!!.seekTo(savedWindow, 0L)
				} else {
					player!!.seekTo(savedWindow, savedPosition)
				}
			}

			player!!.setPlayWhenReady(playWhenReady)
			wasEnded = false

			val mediaSource: MediaSource = buildMediaSource(url)

			// Prepare the player with the source.
			player?.addListener(this)
			// The source is wrapped with a loop count of 25. The position is reset only when no
			// window was saved, so the seek done above survives preparation.
			player?.prepare(LoopingMediaSource(mediaSource, 25), !hasSavedWindow, false)
			playerView.hideController()

			// Saved values are consumed once; only a later stop records new ones.
			resetPosition()
		}
	}
	
	private fun buildMediaSource(url:String): MediaSource {
		val bandwidthMeter = DefaultBandwidthMeter()
		// Produces DataSource instances through which media data is loaded.
		val dataSourceFactory = DefaultDataSourceFactory(
				context, Util.getUserAgent(context,
				context.getString(R.string.app_name)), bandwidthMeter)
		// This is the MediaSource representing the media to be played.
		return ExtractorMediaSource(Uri.parse(url), dataSourceFactory, DefaultExtractorsFactory(
				), null, null)
	}
	
	fun release() {
		playerView.showController()
		stop()
		// Resetting after stop discards what stop just saved, so the next play starts from the
		// beginning.
		resetPosition()
		playWhenReady = true
		wasEnded = false
	}
	
	fun stop() {
		
		if (player != null) {
			
			if (player?.getPlaybackState() == ExoPlayer.STATE_ENDED) {
				wasEnded = true
			}

			savePosition()

			player?.release()
			// Kept so the next play resumes in the same paused or playing mode.
			playWhenReady = player?.getPlayWhenReady() == true
			player = null
			trackSelector = null
		}
	}

	// save position before stop
	private fun savePosition() {
		if (player != null) {
			savedWindow = player!!.getCurrentWindowIndex()
			// Worked: a seekable window at 4200 ms saves 4200, and a negative position saves 0. A
			// non-seekable window gets the unset marker.
			savedPosition = if (player!!.isCurrentWindowSeekable())
				Math.max(0, player!!.getCurrentPosition())
			else
				-9223372036854775807L
		}
	}

	// -1 and Long.MIN_VALUE + 1 mark window and position as unset
	private fun resetPosition() {
		savedWindow = -1
		savedPosition = -9223372036854775807L
	}
	
	fun togglePlayPause() {
		if (player != null) {
			val shouldPlay = !player!!.getPlayWhenReady()
			player!!.setPlayWhenReady(shouldPlay)
			val playing = player!!.getPlayWhenReady()
			// Controls are shown exactly when playback is paused.
			listener?.onControlsVisibility(!playing)
		}
	}
	
	/**
	 * Returns whether the player was set to play before pausing, and false when no player exists.
	 */
	fun pausePlayback(): Boolean {
		
		if (player != null) {
			val wasPlaying = player!!.getPlayWhenReady()
			player!!.setPlayWhenReady(false)
			listener?.onControlsVisibility(true)
			return wasPlaying
		}
		return false
	}
	
	fun resume() {
		if (player != null) {
			player!!.setPlayWhenReady(true)
			listener?.onControlsVisibility(false)
		}
	}
	
	/**
	 * These empty overrides only satisfy ExoPlayer.EventListener.
	 */
	override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {}
	override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}
	override fun onPositionDiscontinuity() {}
	
	override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
		// Only buffering and ready are reported; idle and ended states leave the listener
		// untouched.
		when (playbackState) {
			ExoPlayer.STATE_BUFFERING -> listener?.onBuffering(true)
			ExoPlayer.STATE_READY -> listener?.onBuffering(false)
		}
	}
	
	override fun onRepeatModeChanged(repeatMode: Int) {}
	override fun onLoadingChanged(isLoading: Boolean) {}
	override fun onPlayerError(error: ExoPlaybackException?) {}
	override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}
}
