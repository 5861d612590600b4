/*
 * Lists Paragraph rows, each with its text, a star that reflects the saved flag, a go button and
 * an optional delete button, and routes taps on each part to one ParagraphClickListener method.
 * The showDelete flag and the listener are copied into holders when they are created. The
 * Paragraph itself is stored on the holder at each bind, so the handlers can read and change it.
 * The star's look is derived from the saved int through updateStar, which click handlers also call
 * after they toggle the flag.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Paragraph;

import java.util.ArrayList;

import net.obtetro.setupalexa.R;

public class ParagraphAdapter extends RecyclerView.Adapter {

    public ParagraphHolder.ParagraphClickListener listener;
    public ArrayList<Paragraph> paragraphs;
    /**
     * Consulted only in onCreateViewHolder: it makes the delete button visible on new holders and
     * never hides it again, so it must be set before any holders are created.
     */
    public boolean showDelete = false;

    public ParagraphAdapter(ArrayList<Paragraph> paragraphs) {
        this.paragraphs = paragraphs;
    }

    @Override
    public int getItemCount() {
        return this.paragraphs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        ParagraphHolder holder = (ParagraphHolder) baseViewHolder;
        Paragraph paragraph = this.paragraphs.get(position);
        holder.text.setText(paragraph.text);
        // The star is refreshed on every bind because a recycled holder still shows the previous
        // row's icon.
        holder.updateStar(paragraph.saved);
        holder.paragraph = paragraph;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paragraph, null);
        ParagraphHolder holder = new ParagraphHolder(layout);
        if (this.showDelete) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        holder.listener = this.listener;
        return holder;
    }

    public static class ParagraphHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AppCompatImageButton deleteButton;
        public final AppCompatImageButton goButton;
        public ParagraphClickListener listener;
        public Paragraph paragraph;
        public final RelativeLayout rowLayout;
        public final AppCompatImageButton saveButton;
        public final AppCompatTextView text;

        public ParagraphHolder(ViewGroup viewGroup) {
            super(viewGroup);
            this.rowLayout = viewGroup.findViewById(R.id.RlItem);
            this.text = viewGroup.findViewById(R.id.TvText);
            this.saveButton = viewGroup.findViewById(R.id.IbSaved);
            this.goButton = viewGroup.findViewById(R.id.IbGo);
            this.deleteButton = viewGroup.findViewById(R.id.IbDel);
            this.saveButton.setOnClickListener(this);
            this.goButton.setOnClickListener(this);
            this.deleteButton.setOnClickListener(this);
            // All four views share this holder as their click listener, and onClick tells them
            // apart by which view was tapped.
            this.rowLayout.setOnClickListener(this);
        }

        /**
         * Only the value 1 counts as saved; 0 or any other number shows the plain star.
         */
        public void updateStar(int saved) {
            if (saved == 1) {
                this.saveButton.setImageResource(R.drawable.star_selected);
            } else {
                this.saveButton.setImageResource(R.drawable.star);
            }
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            // For a View, equals is object identity, so each branch matches exactly one of the
            // four fields; a tap reported for any other view does nothing.
            if (view.equals(this.saveButton)) {
                ParagraphClickListener paragraphClickListener = this.listener;
                if (paragraphClickListener != null) {
                    paragraphClickListener.onSaveClick(this);
                }
            } else if (view.equals(this.goButton)) {
                ParagraphClickListener paragraphClickListener2 = this.listener;
                if (paragraphClickListener2 != null) {
                    paragraphClickListener2.onGoClick(this);
                }
            } else if (view.equals(this.rowLayout)) {
                ParagraphClickListener paragraphClickListener3 = this.listener;
                if (paragraphClickListener3 != null) {
                    paragraphClickListener3.onRowClick(this);
                }
            } else if (view.equals(this.deleteButton)) {
                ParagraphClickListener paragraphClickListener4 = this.listener;
                if (paragraphClickListener4 != null) {
                    paragraphClickListener4.onDeleteClick(this);
                }
            }
        }

        /**
         * One callback for each tappable part of a row; each receives the holder so it can reach
         * the bound paragraph and update the star.
         */
        public interface ParagraphClickListener {
            void onGoClick(ParagraphHolder holder);

            void onDeleteClick(ParagraphHolder holder);

            void onRowClick(ParagraphHolder holder);

            void onSaveClick(ParagraphHolder holder);
        }
    }
}
