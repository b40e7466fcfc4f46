/*
 * Binds saved stories to pages and shares one PlayerController among them, moving its single
 * player view into whichever page's video frame was tapped. The holder field marks the page that
 * owns the player, and onPageChanged releases it when another page becomes current. Buffering and
 * control-visibility events flow back through PlaybackCallback to that holder and to the
 * ActionPlayCallback. Because that callback is lateinit, setCallback must be called before any
 * video is attached or buffering is reported.
 */
package unnamed

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.priravik.storysaverforinsta.ui.reelsdetail.play.PlayHolder

class PlayAdapter(private val context: Context) : RecyclerView.Adapter<PlayHolder>() {
	
	private var items = emptyList<SavedStory>()
	private var holder: PlayHolder? = null
	private lateinit var onActionPlayFragmentCallback: ActionPlayCallback
	private var currentUrl = ""
	private val player = PlayerController(context, object : PlaybackCallback {
		override
		fun onBuffering(isBuffering: Boolean) = onActionPlayFragmentCallback.onPlayStateChanged(isBuffering)
		
		override
		fun onControlsVisibility(isVisible: Boolean) {
			holder?.ivPlay?.visibility = if (isVisible) View.VISIBLE else View.GONE
		}
		
	})
	
	override fun onBindViewHolder(holder: PlayHolder, position: Int) {
		val item = items[position]
		holder.bind(item)
		
		// only videos get a player
		if (item.isVideo) {
			holder.framePlay.setOnClickListener {
				// While a player instance exists, a tap toggles its playback instead of attaching
				// again.
				if (player.player == null) attachPlayer(item, holder)
				else player.togglePlayPause()
			}
		} else holder.framePlay.setOnClickListener(null)
	}
	
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlayHolder(context, parent)
	
	override fun getItemCount() = items.size
	
	fun setCallback(onActionPlayFragmentCallback: ActionPlayCallback) {
		this.onActionPlayFragmentCallback = onActionPlayFragmentCallback
	}
	
	fun setItems(items: List<SavedStory>) {
		this.items = items
	}
	
	private fun attachPlayer(item: SavedStory, holder: PlayHolder) {
		this.holder = holder
		// A view can have only one parent, so the shared player view is detached from its previous
		// frame before being added here.
		if (player.playerView.parent is ViewGroup) {
			(player.playerView.parent as ViewGroup).removeAllViews()
		}
		holder.framePlayer.visibility = View.VISIBLE
		holder.framePlayer.addView(player.playerView)
		holder.ivPlay.visibility = View.GONE
		onActionPlayFragmentCallback.onPlayStateChanged(true)
		currentUrl = item.videoUrl
		player.play(currentUrl)
	}
	
	fun onPageChanged(position: Int) {
		holder?.let {
			if (!(it.adapterPosition == position)) {
				releasePlayer()
			}
		}
		
	}
	
	private fun releasePlayer() {
		currentUrl = ""
		holder?.framePlayer?.visibility = View.INVISIBLE
		onActionPlayFragmentCallback.onPlayStateChanged(false)
		holder?.ivPlay?.visibility = View.VISIBLE
		player.release()
		holder = null
	}
	
	fun getItem(position: Int): SavedStory = items[position]
	
	fun play() {
		// After releasePlayer, currentUrl is empty, so this call does nothing until another video
		// is attached.
		player.play(currentUrl)
	}
	
	fun stop() = player.stop()
	
	fun resume() = player.resume()
	
	fun pause() = player.pausePlayback()
	
	interface ActionPlayCallback {
		fun onPlayStateChanged(isPlaying: Boolean)
	}
	
	interface PlaybackCallback {
		fun onBuffering(isBuffering: Boolean)
		fun onControlsVisibility(isVisible: Boolean)
	}
	
	
}
