/*
 * Binds a list of Category objects to grid cells showing an icon and a name, and turns a tap on a
 * cell into opening that category. Each holder gets the adapter's listener copied in when it is
 * created, and each bind stores the bound Category on the holder so the click handler knows which
 * one was tapped. On a tap the holder plays a click sound. It then either shows the app's
 * interstitial ad with a CategoryAdCallback that opens the category afterwards, or opens the
 * category at once when no ad is ready.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppResources;

import app.audio.SoundPlayer;
import app.data.model.Category;
import app.fragment2.CategoryAdCallback;
import app.fragment2.CategoryFragment;

import java.util.ArrayList;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.global.MyApp;

public class CategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<Category> categories;
    /**
     * Copied into holders only in onCreateViewHolder, so it must be set before the RecyclerView
     * creates its first holders; changing it later does not reach holders that already exist.
     */
    public CategoryHolder.CategoryItemListener listener;

    public CategoryAdapter(ArrayList<Category> categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public long getItemId(int position) {
        // Reports the category's own id rather than its position in the list.
        return this.categories.get(position).id;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        CategoryHolder holder = (CategoryHolder) baseViewHolder;
        Category category = categories.get(position);
        holder.image.setImageDrawable(AppResources.getDrawable(category.image));
        holder.name.setText(category.name);
        // Kept so onClick can pass the tapped category on; when a recycled holder is rebound, this
        // is replaced with the new row's category.
        holder.category = category;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, null);
        CategoryHolder holder = new CategoryHolder(layout);
        holder.listener = this.listener;
        return holder;
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CategoryItemListener listener;
        public Category category;
        public final AppCompatImageView image;
        public final AppCompatTextView name;

        public CategoryHolder(ViewGroup viewGroup) {
            super(viewGroup);
            this.image = viewGroup.findViewById(R.id.IvImage);
            this.name = viewGroup.findViewById(R.id.TvName);
            viewGroup.setOnClickListener(this);
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            CategoryItemListener categoryItemListener = this.listener;
            if (categoryItemListener != null) {
                // Precondition: the listener must be a CategoryFragmentListener, because this cast
                // is how the handler reaches the fragment it opens the category from.
                CategoryFragment.CategoryFragmentListener handler = (CategoryFragment.CategoryFragmentListener) categoryItemListener;
                Category category = this.category;
                SoundPlayer.play(R.raw.click);
                com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = MyApp.getInstance().getInterstitialAd();
                if (interstitialAd != null) {
                    // The callback opens the category once the ad is dismissed or fails to show,
                    // so the return below skips the direct open.
                    interstitialAd.setFullScreenContentCallback(new CategoryAdCallback(handler, category));
                    interstitialAd.show(handler.fragment.getActivity());
                    return;
                }
                CategoryFragment.openCategory(handler.fragment, category);
            }
        }

        // Marker type; the click handling runs in onClick above.
        public interface CategoryItemListener {
        }
    }
}
