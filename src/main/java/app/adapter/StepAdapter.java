/*
 * Shows MyApp.Topic entries as a title plus an HTML-formatted body, one row per topic. Bodies are
 * parsed with Html.fromHtml, using the overload that takes flags on Android N and later and the
 * single-argument form on older releases. Holders forward taps to a StepClickListener, but this
 * adapter assigns null to it when it creates them.
 */
package app.adapter;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.global.MyApp;

public class StepAdapter extends RecyclerView.Adapter {
    public ArrayList<MyApp.Topic> steps;

    public StepAdapter(ArrayList<MyApp.Topic> steps) {
        this.steps = steps;
    }

    @Override
    public int getItemCount() {
        return this.steps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        StepHolder holder = (StepHolder) baseViewHolder;
        MyApp.Topic step = this.steps.get(position);
        holder.title.setText(step.title);
        // Html.fromHtml(String, int) exists only from API 24; FROM_HTML_MODE_LEGACY keeps the same
        // block spacing as the older single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.content.setText(Html.fromHtml(step.body, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.content.setText(Html.fromHtml(step.body));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step, null);
        StepHolder holder = new StepHolder(layout);
        // With a null listener, the holder's onClick does nothing for these rows.
        holder.listener = null;
        return holder;
    }

    public static class StepHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AppCompatTextView content;
        public StepClickListener listener;
        public final AppCompatTextView title;

        public StepHolder(ViewGroup viewGroup) {
            super(viewGroup);
            this.title = viewGroup.findViewById(R.id.TvTitle);
            this.content = viewGroup.findViewById(R.id.TvContent);
            // The whole row is the tap target.
            viewGroup.setOnClickListener(this);
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            StepClickListener stepClickListener = this.listener;
            if (stepClickListener != null) {
                stepClickListener.onItemClick(this);
            }
        }

        public interface StepClickListener {
            void onItemClick(StepHolder holder);
        }
    }
}
