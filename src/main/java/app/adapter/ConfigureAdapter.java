/*
 * Shows the app's setup entries (MyApp.Category items) as rows with an icon and a name, and
 * forwards taps to a ConfigureClickListener. The adapter's listener is handed to each holder when
 * it is created. On a click the holder passes itself back, so the receiver can read its adapter
 * position. Nothing about the item itself is stored on the holder.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppResources;

import java.util.ArrayList;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.global.MyApp;

public class ConfigureAdapter extends RecyclerView.Adapter {

    public ArrayList<MyApp.Category> items;
    /**
     * Read only in onCreateViewHolder, so set it before the list is attached if created holders
     * are to receive it.
     */
    public ConfigureHolder.ConfigureClickListener listener;

    public ConfigureAdapter(ArrayList<MyApp.Category> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so an id follows the slot rather than the entry in it.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        ConfigureHolder holder = (ConfigureHolder) baseViewHolder;
        MyApp.Category step = items.get(position);
        holder.image.setImageDrawable(AppResources.getDrawable(step.iconName));
        holder.name.setText(step.name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_configure, null);
        ConfigureHolder holder = new ConfigureHolder(layout);
        holder.listener = this.listener;
        return holder;
    }

    public static class ConfigureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ConfigureClickListener listener;
        public final AppCompatImageView image;
        public final AppCompatTextView name;

        public ConfigureHolder(ViewGroup viewGroup) {
            super(viewGroup);
            this.image = viewGroup.findViewById(R.id.IvImage);
            this.name = viewGroup.findViewById(R.id.TvName);
            viewGroup.setOnClickListener(this);
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            ConfigureClickListener configureClickListener = this.listener;
            if (configureClickListener != null) {
                // Passes the holder itself so the listener can call getAdapterPosition to find out
                // which entry was tapped.
                configureClickListener.onItemClick(this);
            }
        }

        public interface ConfigureClickListener {
            void onItemClick(ConfigureHolder holder);
        }
    }
}
