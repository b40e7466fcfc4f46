/*
 * Finds the cell's image, clickable frame and video badge by id for a HistoryViewHolder and nulls
 * them on unbind; a missing or wrongly typed view makes construction fail.
 */
package com.priravik.storysaverforinsta.ui.history.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;

import butterknife.internal.Utils;

public final class HistoryViewHolder_ViewBinding implements Unbinder {
	private HistoryViewHolder target;



	public HistoryViewHolder_ViewBinding(HistoryViewHolder target, View source) {
		this.target = target;

		target.image = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'image'", ImageView.class);
		target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", FrameLayout.class);
		target.ivVideo = Utils.findRequiredViewAsType(source, R.id.imageview_video, "field 'ivVideo'", ImageView.class);
	}

	
	@Override
	public void unbind() {
		HistoryViewHolder target = this.target;
		// A second unbind throws, since the target reference was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.image = null;
		target.item = null;
		target.ivVideo = null;
	}
}
