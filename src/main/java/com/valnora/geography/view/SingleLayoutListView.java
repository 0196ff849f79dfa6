/*
 * Adds a pull-to-refresh head row above the list and a load-more foot row below it. The head is
 * hidden by a negative top padding. When the list is at the top and the finger moves down past the
 * touch slop, the gesture becomes a pull: the head shows in step with half the finger distance,
 * and on release it either starts a refresh or hides again. Load more starts from a click on the
 * foot or, when auto load is on, from scrolling to the end. The owner ends each action with
 * onRefreshComplete or onLoadMoreComplete.
 */
package com.valnora.geography.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.valnora.geography.R;
import com.valnora.geography.databinding.PullToRefreshHeadBinding;
import com.valnora.geography.databinding.PullToRefreshLoadMoreBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with pull to refresh (a head row, hidden above the top until pulled down) and load
 * more (a foot row, clicked or reached by scrolling).
 */
public class SingleLayoutListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Head states: DONE is hidden, PULL is partly shown, RELEASE is pulled past the head's full
     * height so lifting the finger refreshes, and REFRESHING is held fully shown.
     */
    private static final int DONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;
    /** Finger distance per pixel of head shown. */
    private static final int RATIO = 2;

    private PullToRefreshHeadBinding mHead;
    private PullToRefreshLoadMoreBinding mFoot;
    /**
     * mHeadPadTop is the layout's own top padding; mStartY is the y from which the current pull is
     * measured.
     */
    private int mHeadHeight, mHeadPadTop, mTouchSlop, mStartY;
    private int mState = DONE;
    /**
     * mRecording means the gesture started at, or reached, the list top; mPulling means it has
     * become a pull and the list no longer scrolls with it.
     */
    private boolean mRecording, mPulling, mLoadingMore;
    private boolean mCanRefresh, mCanLoadMore, mAutoLoadMore;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    public SingleLayoutListView(Context context) {
        super(context);
        init(context);
    }

    public SingleLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleLayoutListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHead = PullToRefreshHeadBinding.inflate(inflater);
        View head = mHead.getRoot();
        mHeadPadTop = head.getPaddingTop();
        setHeadState(DONE);
        // measure(0, 0) passes UNSPECIFIED specs, so the head reports its natural height before it
        // is ever laid out.
        head.measure(0, 0);
        mHeadHeight = head.getMeasuredHeight();
        // The head is hidden before it is added, so it never appears on the first layout.
        showHead(0);
        // Added as not selectable, so the list does not treat it as a clickable item.
        addHeaderView(head, null, false);

        mFoot = PullToRefreshLoadMoreBinding.inflate(inflater);
        // Clicks go through startLoadMore, which ignores them while a load or a refresh is
        // running, or while load more is off.
        mFoot.getRoot().setOnClickListener(v -> startLoadMore());
        addFooterView(mFoot.getRoot(), null, false);
        // mCanLoadMore starts false, so the foot's text stays hidden until setCanLoadMore(true) is
        // called.
        updateFoot();
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    /** false also hides the foot's text. */
    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
        updateFoot();
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    public void onRefreshComplete() {
        setHeadState(DONE);
        // Formats the current time in the default locale and shows it as the last-updated time.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        mHead.headLastUpdatedTextView.setText(getContext().getString(R.string.pull_to_refresh_updated, time));
    }

    public void onLoadMoreComplete() {
        mLoadingMore = false;
        updateFoot();
    }

    /** Shows the head's lower `visible` pixels. */
    private void showHead(int visible) {
        View head = mHead.getRoot();
        // Example: with a head height of 120 and its own top padding of 10, visible 0 gives -110,
        // which pushes the whole head above the list; visible 120 gives back the layout's own
        // padding of 10.
        head.setPadding(head.getPaddingLeft(), mHeadPadTop - mHeadHeight + visible,
                head.getPaddingRight(), head.getPaddingBottom());
    }

    private void setHeadState(int state) {
        mState = state;
        mHead.headProgressBar.setVisibility(state == REFRESHING ? VISIBLE : GONE);
        mHead.headArrowImageView.setVisibility(state == REFRESHING ? GONE : VISIBLE);
        // In RELEASE the arrow turns over to show that lifting the finger now refreshes.
        mHead.headArrowImageView.setRotation(state == RELEASE ? 180f : 0f);
        mHead.headTipsTextView.setText(state == RELEASE ? R.string.pull_to_refresh_release
                : state == REFRESHING ? R.string.pull_to_refresh_refreshing : R.string.pull_to_refresh_pull);
        // In PULL and RELEASE the padding is left alone, because onTouchEvent sets it with
        // showHead on every move.
        if (state == DONE) {
            showHead(0);
        } else if (state == REFRESHING) {
            showHead(mHeadHeight);
        }
    }

    private boolean isAtTop() {
        // At the top means row 0 is showing and its top is not above the list padding; an empty
        // list always counts as at the top.
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // During a refresh, or when refresh is off, every event goes straight to the ListView.
        if (mCanRefresh && mState != REFRESHING) {
            int y = (int) ev.getY();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A gesture that starts in the middle of the list can still start recording
                    // later, once it has scrolled the list back to the top.
                    mRecording = isAtTop();
                    mStartY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!mRecording && isAtTop()) {
                        mRecording = true;
                        mStartY = y;
                    }
                    // The slop keeps small jitters and taps from starting a pull; the start point
                    // is reset so the head grows from 0 at that moment.
                    if (mRecording && !mPulling && y - mStartY > mTouchSlop) {
                        // From here the gesture is a pull: the list itself stops following it.
                        mPulling = true;
                        mStartY = y;
                        // A copy of the event turned into a cancel ends the ListView's own scroll
                        // and press handling for this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (mPulling) {
                        // Example with RATIO 2 and a head height of 120: 150 pixels down shows 75
                        // (PULL), and 240 or more reaches RELEASE; moving back above the start
                        // gives 0 and DONE, but the move is still consumed.
                        int pulled = Math.max(0, (y - mStartY) / RATIO);
                        int state = pulled >= mHeadHeight ? RELEASE : pulled > 0 ? PULL : DONE;
                        if (state != mState) {
                            setHeadState(state);
                        }
                        showHead(pulled);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mRecording = false;
                    if (mPulling) {
                        mPulling = false;
                        // A cancel never refreshes, even from RELEASE, and any state short of
                        // RELEASE just hides the head.
                        boolean refresh = mState == RELEASE && ev.getActionMasked() == MotionEvent.ACTION_UP;
                        setHeadState(refresh ? REFRESHING : DONE);
                        if (refresh && mRefreshListener != null) {
                            mRefreshListener.onRefresh();
                        }
                        return true;
                    }
                    break;
            }
        }
        // When not pulling, the ListView scrolls and clicks as normal, including the DOWN event
        // whose y was recorded above.
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        // mLoadingMore blocks repeated calls until onLoadMoreComplete, and a load never starts
        // while the head is refreshing.
        if (!mCanLoadMore || mLoadingMore || mState == REFRESHING || mLoadMoreListener == null) {
            return;
        }
        mLoadingMore = true;
        // The foot switches to loading before the listener runs, so a listener that finishes at
        // once and calls onLoadMoreComplete still leaves the foot reset.
        updateFoot();
        mLoadMoreListener.onLoadMore();
    }

    private void updateFoot() {
        mFoot.loadMore.setVisibility(mCanLoadMore ? VISIBLE : GONE);
        // The text and progress follow mLoadingMore; the progress shows only when load more is
        // also on.
        mFoot.loadMore.setText(mLoadingMore ? R.string.loading_more : R.string.load_more);
        mFoot.pullToRefreshProgress.setVisibility(mCanLoadMore && mLoadingMore ? VISIBLE : GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /** Auto load once the list has been scrolled down to its foot. */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // firstVisibleItem > 0 requires a real scroll, so a short list that fits on screen never
        // loads by itself. The last condition requires at least one data row besides the head and
        // foot. onScroll fires often, and startLoadMore's guard prevents repeats.
        if (mAutoLoadMore && firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }
}
