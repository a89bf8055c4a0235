/*
 * Shows the comment list of one dynamic, identified by the "did", "muid" and "type" arguments that
 * newInstanceCom stores and onCreateView reads. getCommentData requests a page over HTTP, and
 * CommentHandler then fills the shared comments list and userMap and shows the list or an empty
 * state. Deleting goes from the MoreDialog delete action to confirmDelete, which records
 * pendingPosition for CommentHandler to remove on message 9. The host activity must implement
 * CompleteListener and DeleteConfirmListener, which the handler calls after loads and deletions.
 */
package com.brimelor.hua.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.TotalBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.dialog.MoreDialog;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.huaadapter.WorkContentAdapter;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.json.bean.user.WorkContentBean;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class CommentFragment extends Fragment {
    MyListView commentListView;
    RelativeLayout emptyLayout;
    ImageView emptyImage;
    /**
     * Shared by reference with WorkContentAdapter, so changes show after notifyDataSetChanged; its
     * last element's ver is the paging cursor for getCommentData.
     */
    public List<WorkContentBean> comments = new ArrayList<WorkContentBean>();
    public Map<Integer, OtherUserInfo> userMap = new HashMap<Integer, OtherUserInfo>();
    WorkContentAdapter commentAdapter;
    public TotalBean totalBean;
    private String type;
    long userId;
    long dynamicId;
    /**
     * Height of the list area: screen height minus dip2Pix(130). For example, a 1920-pixel screen
     * where dip2Pix returns 390 gives 1530. CommentHandler also passes it when it resizes the
     * list.
     */
    int listHeight;
    private LinearLayout.LayoutParams listParams;
    /**
     * Handler() binds to the Looper of the thread that creates the fragment, so CommentHandler's
     * view updates run there rather than on the network callback's thread.
     */
    Handler handler = new CommentHandler(this);
    Toast toast;
    TextView headerView;
    CompleteListener completeListener;
    DeleteConfirmListener deleteListener;
    /**
     * Row index set by confirmDelete and removed by CommentHandler on message 9; only one delete
     * can be pending, as a second confirmDelete overwrites it.
     */
    int pendingPosition;
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(2130903077, null);
        // Arguments must have been set, as newInstanceCom does; without them getArguments()
        // returns null and these reads throw.
        type = getArguments().getString("type");
        userId = getArguments().getLong("muid");
        dynamicId = getArguments().getLong("did");
        initViews(view);
        getCommentData();
        return view;
    }

    private void loadLikes(long comId, final int position) {
        // GET /like/v3/smallList/l2/{comId} with the current uid; the row position is handed to
        // CommentLoadCallback with the request.
        new HttpRequest().url(
                new StringBuilder(String.valueOf(EnvConfig.apiHost)).append("/like/v3/smallList/l2/").append(comId).toString())
                .addParams("uid", new StringBuilder(String.valueOf(UserSession.uid)).toString())
                .get(new CommentLoadCallback(this, position));
    }

    private void initViews(View v) {
        listHeight = ScreenHolder.screenSize.height
                - NetworkUtils.dip2Pix(130, getActivity());
        listParams = new LinearLayout.LayoutParams(
                ScreenHolder.screenSize.width, listHeight);
        headerView = (TextView) v.findViewById(R.id.comment_list_header);
        headerView.setBackgroundResource(android.R.color.white);
        emptyLayout = (RelativeLayout) v.findViewById(R.id.load_status_layout);
        emptyImage = (ImageView) v.findViewById(R.id.load_status_image);
        commentListView = (MyListView) v.findViewById(R.id.comment_list);
        // The empty-state layout gets the same full-width, listHeight-tall box as the list, so it
        // fills the list area.
        emptyLayout.setLayoutParams(listParams);
    }

    public static CommentFragment newInstanceCom(long dynamicId, String type,
            long userId) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putLong("muid", userId);
        arguments.putLong("did", dynamicId);
        commentFragment.setArguments(arguments);
        return commentFragment;
    }

    public void LikeComment(String objectType, long resultId, int id,
            final int position, String likeSrc) {

        Map<String, String> params = new HashMap<String, String>();
        // The target id resultId goes as pid, likeSrc is fixed at "1", and the caller's likeSrc
        // argument goes as location.
        params.put("pid", new StringBuilder(String.valueOf(resultId)).toString());
        params.put("likeSrc", "1");
        params.put("location", likeSrc);
        params.put("uid", new StringBuilder(String.valueOf(UserSession.uid)).toString());
        params.put("deviceId", new StringBuilder(String.valueOf(UserSession.userLevel)).toString());
        params.put("atoken", UserSession.accessToken);
        // POSTs to /like/v3/l2/{dynamicId}/{objectType}/{id} using the fragment's dynamicId. For
        // dynamicId 42, objectType "comment" and id 7, the path ends /like/v3/l2/42/comment/7.
        new HttpRequest()
                .url(new StringBuilder(String.valueOf(EnvConfig.apiHost))
                        .append("/like/v3/l2/").append(dynamicId).append("/")
                        .append(objectType).append("/").append(id).toString())
                .params(params).post(new LikeResponseCallback(this, position));

    }

    protected void confirmDelete(int position, long workId, String workTitle) {
        // Stored before the dialog opens, so the later removal hits the row the user picked.
        pendingPosition = position;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog can't be dismissed by back or outside touch. CancelClickListener is attached
        // to the positive button and DeleteClickListener, carrying workId, to the negative one;
        // keep labels and listeners paired when editing.
        builder.setMessage("确定要删除该作品吗?")
                .setCancelable(false)
                .setPositiveButton("取消", new CancelClickListener(this))
                .setNegativeButton("确定", new DeleteClickListener(this, workId));
        builder.create().show();
    }

    /**
     * Paged by the ver of the last comment loaded. Replies are handled by CommentDetailCallback and
     * arrive in CommentHandler.
     */
    public void getCommentData() {
        Map<String,String> params = new HashMap<String, String>();
        params.put("uid", new StringBuilder(String.valueOf(UserSession.uid)).toString());
        params.put("deviceId", new StringBuilder(String.valueOf(UserSession.userLevel)).toString());
        params.put("w", new StringBuilder(String.valueOf(ScreenHolder.screenSize.width)).toString());
        params.put("h", new StringBuilder(String.valueOf(ScreenHolder.screenSize.height)).toString());
        params.put("did", new StringBuilder(String.valueOf(dynamicId)).toString());
        // With no comments the request has no ver and fetches the first page; otherwise the last
        // comment's ver is sent, e.g. a last ver of 1024 sends ver=1024. CommentHandler calls this
        // again when a delete empties the list, which then starts from the first page.
        if (CollectionUtils.isNotEmpty(comments)){
            long ver = comments.get(comments.size()-1).getVer();
            params.put("ver", new StringBuilder(String.valueOf(ver)).toString());
        }
        
        // GET /dynamic/l2/list/{type} with the fragment's type argument.
        new HttpRequest().url(new StringBuilder(String.valueOf(EnvConfig.apiHost)).append("/dynamic/l2/list/").append(type).toString())
        .params(params)
        .get(new CommentDetailCallback(this));
    }

    public void more(final int position, Context context, String commentUserId,
            final long likeId, final long deviceId, String darkUrl,
            String comment, int isLike, int isFollow) {
        final long workId = likeId;
        final String workTitle = comment;

        // The dialog's likeId and comment double as the work id and title; its delete action
        // closes the menu before opening the confirmation.
        MoreDialog more = new MoreDialog(context, 2131296267,
                commentUserId, likeId, deviceId, darkUrl, comment, isLike,
                isFollow, false) {
            @Override
            public void delete() {
                dismiss();
                confirmDelete(position, workId, workTitle);
            }
        };
        // The menu sits at the bottom of the screen, spans the full screen width and wraps its
        // height.
        Window dialogWindow = more.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(2131296272); // 添加动画
        more.show();
        more.getWindow().setLayout(ScreenHolder.screenSize.width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no data intent, as when the opened screen returns without setting one, there is
        // nothing to update.
        if (data == null) {
            return;
        }
        long mDynamicId = data.getExtras().getLong("did");
        int p = data.getExtras().getInt("position");
        // Result 1 reloads likes for the returned did at row p. Result 2 removes row p locally
        // without a request, so p must be a valid index and commentAdapter must already exist.
        if (resultCode == 1) {
            loadLikes(mDynamicId, p);
        }
        else if (resultCode == 2) {
            comments.remove(p);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts must succeed; an activity missing either interface fails attachment with a
        // ClassCastException.
        try {
            completeListener = (CompleteListener) activity;
            deleteListener = (DeleteConfirmListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementOnArticleSelectedListener");
        }
    }
}
