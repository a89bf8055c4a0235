/*
 * Removes the tag at the position that was bound when its view was built.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class RemoveTagClickListener implements android.view.View.OnClickListener
{

    final SelectedTagAdapter adapter;
    private final int position;

    RemoveTagClickListener(SelectedTagAdapter selected_tag_adapter, int i)
    {
        adapter = selected_tag_adapter;
        position = i;
    }

    public void onClick(View view)
    {
        // Removing by index shifts every later tag down one place.
        adapter.activity.labels.remove(position);
        adapter.notifyDataChanged();
    }
}
