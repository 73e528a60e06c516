/*
 * Wraps the majlis_popup_room_msg_operation layout in a binding that holds its root
 * ConstraintLayout and nine children: ivTriangle, llBody, the tvCopy, tvDelete, tvReply and
 * tvReport text views, and three plain View fields. Both inflate overloads inflate the layout and
 * then call bind, which is the only place the private constructor runs. bind confirms each id in a
 * fixed order before constructing, so every public field is non-null in any binding it returns.
 * Callers reach the views directly through those fields, and reach the root through getRoot.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

/**
 * 聊天室消息的操作窗体的视图绑定
 * 聊天室消息的操作窗体对应的XML布局文件: majlis_popup_room_msg_operation.xml
 */
public final class MajlisPopupRoomMsgOperationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTriangle;

    @NonNull
    public final LinearLayout llBody;

    @NonNull
    public final EffectTextView tvCopy;

    @NonNull
    public final EffectTextView tvDelete;

    @NonNull
    public final EffectTextView tvReply;

    @NonNull
    public final EffectTextView tvReport;

    /**
     * These three fields are typed as plain View, so bind accepts a view of any class under
     * v_line_copy_reply, v_line_reply_report and v_line_report_delete.
     */
    @NonNull
    public final View vLineCopyReply;

    @NonNull
    public final View vLineReplyReport;

    @NonNull
    public final View vLineReportDelete;

    /**
     * Called only from bind, after all nine lookups have succeeded.
     */
    private MajlisPopupRoomMsgOperationBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView ivTriangle,
                                               @NonNull LinearLayout llBody,
                                               @NonNull EffectTextView tvCopy,
                                               @NonNull EffectTextView tvDelete,
                                               @NonNull EffectTextView tvReply,
                                               @NonNull EffectTextView tvReport,
                                               @NonNull View vLineCopyReply,
                                               @NonNull View vLineReplyReport,
                                               @NonNull View vLineReportDelete) {
        this.rootView = rootView;
        this.ivTriangle = ivTriangle;
        this.llBody = llBody;
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
        this.tvReply = tvReply;
        this.tvReport = tvReport;
        this.vLineCopyReply = vLineCopyReply;
        this.vLineReplyReport = vLineReplyReport;
        this.vLineReportDelete = vLineReportDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisPopupRoomMsgOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater builds no LayoutParams from the root's layout
        // attributes. Use the three-argument overload with a parent when those params matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisPopupRoomMsgOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that a non-null parent only supplies layout params. Attaching
        // is done separately below, and attachToParent true with a null parent throws a
        // NullPointerException in addView.
        View root = inflater.inflate(R.layout.majlis_popup_room_msg_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisPopupRoomMsgOperationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The nine lookups are nested so that each runs only after the earlier ones succeed,
            // and id is reassigned before each one. If several children are missing, only the
            // first in this order is reported. For example, with tv_reply and tv_report both
            // absent, the chain stops at tv_reply and the error names that id.
            id = R.id.iv_triangle;
            ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangle != null) {
                id = R.id.ll_body;
                LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
                if (llBody != null) {
                    id = R.id.tv_copy;
                    EffectTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
                    if (tvCopy != null) {
                        id = R.id.tv_delete;
                        EffectTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
                        if (tvDelete != null) {
                            id = R.id.tv_reply;
                            EffectTextView tvReply = ViewBindings.findChildViewById(rootView, id);
                            if (tvReply != null) {
                                id = R.id.tv_report;
                                EffectTextView tvReport = ViewBindings.findChildViewById(rootView, id);
                                if (tvReport != null) {
                                    id = R.id.v_line_copy_reply;
                                    View vLineCopyReply = ViewBindings.findChildViewById(rootView, id);
                                    if (vLineCopyReply != null) {
                                        id = R.id.v_line_reply_report;
                                        View vLineReplyReport = ViewBindings.findChildViewById(rootView, id);
                                        if (vLineReplyReport != null) {
                                            id = R.id.v_line_report_delete;
                                            View vLineReportDelete = ViewBindings.findChildViewById(rootView, id);
                                            if (vLineReportDelete != null) {
                                                // The root must be a ConstraintLayout; a layout with
                                                // a different root type fails this cast with
                                                // ClassCastException.
                                                return new MajlisPopupRoomMsgOperationBinding((ConstraintLayout) rootView, ivTriangle, llBody, tvCopy, tvDelete, tvReply, tvReport, vLineCopyReply, vLineReplyReport, vLineReportDelete);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control gets here only when a lookup returned null, and id still holds that missing id.
        // Its resource name is appended to the text from s.d to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                s.d(new byte[]{}, "").concat(missingId));
    }
}
