package com.talrelio.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrelio.app.R;
import com.talrelio.app.models.Page;
import com.talrelio.app.models.Types;
import com.talrelio.app.ui.viewholders.PageViewHolder;

import java.util.List;

/**
 * Lists Page entries in item_page rows, each showing the page name along with content that depends
 * on that page. The adapter itself only sets the name. It hands the Page to
 * PageViewHolder.getVideos, and the holder was given the Activity when it was created.
 */
public class PageListAdapter extends RecyclerView.Adapter<PageViewHolder> {
    private List<Page> pageList;
    private Activity mActivity;
    private Types types;

    public PageListAdapter(Activity activity, List<Page> pageList, Types types) {
        this.mActivity = activity;
        this.pageList = pageList;
        this.types = types;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_page, viewGroup, false);

        return new PageViewHolder(view, mActivity);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int i) {

        final Page page = pageList.get(i);

        holder.txtStation.setText(page.getName());
        // This runs on every bind, including when a recycled holder is rebound to a different
        // page, so what the row shows follows the page bound last.
        holder.getVideos(page);
    }

    @Override
    public int getItemCount() {
        return pageList.size();
    }
}
