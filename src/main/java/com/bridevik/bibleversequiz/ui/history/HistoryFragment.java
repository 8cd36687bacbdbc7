/*
 * Shows the saved random-quiz results as a scrollable list, colors each score by its percentage,
 * and lets the user delete a result by swiping its row to the left. A floating button opens
 * RandomQuizActivity. onCreateView inflates the layout and wires the button. onViewCreated builds
 * the adapter from the SQLite records and attaches the swipe handler. onResume rebuilds the
 * adapter from the database each time the fragment becomes visible. The adapter's list is shared
 * with the swipe callback, which removes an entry from that list and then deletes the matching
 * database row by id.
 */
package com.bridevik.bibleversequiz.ui.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bridevik.bibleversequiz.R;
import com.bridevik.bibleversequiz.RandomQuizActivity;
import com.bridevik.bibleversequiz.databinding.FragmentHistoryBinding;
import com.bridevik.bibleversequiz.helper.RandomQuizHistory;
import com.bridevik.bibleversequiz.helper.SQLiteHelperFoRandomQuizHistory;

import java.util.List;
import java.util.Locale;

public class HistoryFragment extends Fragment {

    /**
     * Valid only while the fragment's view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private FragmentHistoryBinding binding;

    private RecyclerView recyclerView;

    /**
     * The swipe callback reads this field when a swipe happens, not when the callback is made, so
     * it always acts on the adapter that onViewCreated or onResume installed most recently.
     */
    private RandomQuizHistoryRecyclerViewAdapter recyclerViewAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        recyclerView = root.findViewById(R.id.recycler_view_random_quiz_history);

        ExtendedFloatingActionButton fabRandomQuiz = root.findViewById(R.id.add_fab);

        // After the quiz screen closes, onResume reloads the list, so a newly saved result appears
        // without extra wiring here.
        fabRandomQuiz.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), RandomQuizActivity.class);
            startActivity(intent);
        });

        return root;
    }

    @Override
    public  void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        SQLiteHelperFoRandomQuizHistory sqLiteHelperFoRandomQuizHistory = new SQLiteHelperFoRandomQuizHistory(requireActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // The adapter keeps this exact list, and the swipe handler later removes entries from it
        // through getRandomQuizHistories.
        recyclerViewAdapter = new RandomQuizHistoryRecyclerViewAdapter(getContext(), sqLiteHelperFoRandomQuizHistory.getAllRandomQuizHistoryRecords());
        recyclerView.setAdapter(recyclerViewAdapter);
        // The touch helper is bound to the RecyclerView, not to an adapter, so it keeps working
        // after onResume swaps in a new adapter.
        enableSwipeToDelete();
    }

    @Override
    public void onResume() {

        super.onResume();
        // This runs on every return to the fragment, including the first display right after
        // onViewCreated, so the list reflects records written while another screen was open.
        SQLiteHelperFoRandomQuizHistory sqLiteHelperFoRandomQuizHistory = new SQLiteHelperFoRandomQuizHistory(requireActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        recyclerViewAdapter = new RandomQuizHistoryRecyclerViewAdapter(getContext(), sqLiteHelperFoRandomQuizHistory.getAllRandomQuizHistoryRecords());
        recyclerView.setAdapter(recyclerViewAdapter);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to let the destroyed view
        // hierarchy be collected.
        binding = null;
    }

    /**
     * Binds each RandomQuizHistory to a row showing its id-based name, date and score, with the
     * score colored by percentage.
     */
    private static final class RandomQuizHistoryRecyclerViewAdapter
            extends RecyclerView.Adapter<RandomQuizHistoryRecyclerViewAdapter.ViewHolder> {

        private List<RandomQuizHistory> randomQuizHistories;
        private LayoutInflater mInflater;

        /**
         * Returns the live backing list rather than a copy, so removals made by the caller must be
         * followed by a notify call on this adapter.
         */
        public List<RandomQuizHistory> getRandomQuizHistories() {
            return randomQuizHistories;
        }

        public RandomQuizHistoryRecyclerViewAdapter(Context context
                , List<RandomQuizHistory> randomQuizHistories) {
            this.mInflater = LayoutInflater.from(context);
            this.randomQuizHistories = randomQuizHistories;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = mInflater.inflate(R.layout.recycler_view_random_quiz_result_layout, parent,
                    false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            RandomQuizHistory randomQuizHistory = randomQuizHistories.get(position);

            // The record id fills %d, so id 7 shows as "Random quiz (7)". Locale.US keeps the
            // digits in Western Arabic form whatever the device locale.
            String randomQuizName = "Random quiz (%d)";

            holder.textViewRandomQuizName.setText(String.format(Locale.US
                    , randomQuizName
                    , randomQuizHistory.getId()));

            holder.textViewRandomQuizDate.setText(randomQuizHistory.getDate());
            // A result of 8 out of 10 is shown as "(8/10)".
            holder.textViewRandomQuizResult.setText(String.format(Locale.US
                    , "(%d/%d)"
                    , randomQuizHistory.getResult()
                    , randomQuizHistory.getOutOf()));

            // 0 - 49 => red
            // 50 - 74 => orange
            // 75 - 100 => green
            int percentile = calculatePercentile(randomQuizHistory.getResult(),
                    randomQuizHistory.getOutOf());

            // Tracing through calculatePercentile: 4/10 gives 40 (red), 7/10 gives 70 (orange),
            // 8/10 gives 80 (green).
            if (percentile < 50) {
                holder.textViewRandomQuizResult.setTextColor(Color.parseColor("#FF4444")); //red
            } else if (percentile < 75) {
                holder.textViewRandomQuizResult.setTextColor(Color.parseColor("#FFA500"));  //orange
            } else {
                holder.textViewRandomQuizResult.setTextColor(Color.parseColor("#198754")); //green
            }

        }

        @Override
        public int getItemCount() {
            return randomQuizHistories.size();
        }

        @Override
        public long getItemId(int position) {
            // Every row reports NO_ID. The adapter does not enable stable ids, so RecyclerView
            // tracks rows by position.
            return RecyclerView.NO_ID;
        }

        /**
         * Looks up the three text views once per inflated row so binding does not repeat
         * findViewById.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {

            TextView textViewRandomQuizName;
            TextView textViewRandomQuizDate;
            TextView textViewRandomQuizResult;

            ViewHolder(View view) {
                super(view);

                textViewRandomQuizName = view.findViewById(R.id.text_view_random_quiz_name);
                textViewRandomQuizDate = view.findViewById(R.id.text_view_random_quiz_date);
                textViewRandomQuizResult = view.findViewById(R.id.text_view_random_quiz_result);

            }
        }


        /**
         * Integer division truncates, so 2 out of 3 gives 200 / 3 = 66, which falls in the orange
         * band.
         */
        private int calculatePercentile(int value, int outOf){
            return (value * 100) / outOf;
        }
    }

    /**
     * Allows only left swipes and no dragging, and paints a red background with a delete icon
     * behind the moving row. onSwiped is empty here, and enableSwipeToDelete supplies the real
     * action in an anonymous subclass.
     */
    static class NotesRecyclerViewItemTouchHelper extends ItemTouchHelper.Callback {
        Context mContext;
        private Drawable deleteDrawable;

        private int intrinsicHeight;
        private int intrinsicWidth;
        private ColorDrawable mBackground;
        private int backgroundColor;
        /**
         * Uses CLEAR transfer mode, so drawing with it erases pixels to transparent instead of
         * painting a color.
         */
        private Paint mClearPaint;

        NotesRecyclerViewItemTouchHelper(Context context) {
            mContext = context;

            mBackground = new ColorDrawable();
            backgroundColor = Color.parseColor("#b80f0a");
            mClearPaint = new Paint();
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // If the drawable cannot be loaded, both intrinsic sizes stay 0.
            deleteDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_delete);

            if (deleteDrawable != null) {
                intrinsicWidth = deleteDrawable.getIntrinsicWidth();
                intrinsicHeight = deleteDrawable.getIntrinsicHeight();
            }

        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag flags of 0 turn off reordering, so LEFT is the only gesture this callback
            // answers.
            return makeMovementFlags(0, ItemTouchHelper.LEFT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            // The row must travel 70% of its width before it counts as swiped. A shorter swipe
            // springs back.
            return 0.7f;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            View itemView = viewHolder.itemView;
            int itemHeight = itemView.getHeight();

            // When the row is at rest at its original place and no finger is on it, the area is
            // cleared and the method returns before painting the red background or the icon.
            if (dX == 0 && !isCurrentlyActive) {
                clearCanvas(c, itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
                        isCurrentlyActive);
                return;
            }

            mBackground.setColor(backgroundColor);
            // dX is negative for a left swipe, so the red area spans the uncovered strip. With
            // right 1080 and dX -300, it runs from 780 to 1080.
            mBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            mBackground.draw(c);

            // The icon is centered vertically, and its right margin is a quarter of the free
            // height. For a 200 px row with top 0 and a 48 px icon: top 76, margin 38, left
            // 1080-38-48=994, right 1042, bottom 124.
            int deleteIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
            int deleteIconMargin = (itemHeight - intrinsicHeight) / 4;
            int deleteIconLeft = itemView.getRight() - deleteIconMargin - intrinsicWidth;
            int deleteIconRight = itemView.getRight() - deleteIconMargin;
            int deleteIconBottom = deleteIconTop + intrinsicHeight;

            deleteDrawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            deleteDrawable.draw(c);

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        private void clearCanvas(Canvas c, Float left, Float top, Float right, Float bottom) {
            c.drawRect(left, top, right, bottom, mClearPaint);
        }
    }

    /**
     * Attaches a swipe callback whose onSwiped removes the swiped record from the on-screen list
     * and from the database.
     */
    private void enableSwipeToDelete() {
        NotesRecyclerViewItemTouchHelper swipeToDeleteCallback = new NotesRecyclerViewItemTouchHelper(getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                if (direction == ItemTouchHelper.LEFT) {
                    // The record is read before removal so its id is still available for the
                    // database delete below.
                    RandomQuizHistory randomQuizHistory = recyclerViewAdapter.getRandomQuizHistories().get(viewHolder.getAdapterPosition());
                    recyclerViewAdapter.getRandomQuizHistories().remove(viewHolder.getAdapterPosition());
                    // The position is notified only after the list entry is gone, so the adapter's
                    // count already matches when RecyclerView animates the removal.
                    recyclerViewAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());

                    // The database row is matched by the record's id, the same value shown in the
                    // row title.
                    new SQLiteHelperFoRandomQuizHistory(requireActivity()).removeHistoryRecord(randomQuizHistory.getId());
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }
}
