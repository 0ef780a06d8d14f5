/*
 * Lists a student's class sessions from StudentBean as student_course_item rows with class name,
 * time range, teacher names, student count and a status badge. The badge text and background come
 * from a fixed precedence: leave status first, then class status, then the student's elimination
 * status. Badge drawables are read from the Activity passed to the constructor. A row tap passes
 * its position to OnItemClick, which has to be set with setOnItemClick before any row is tapped.
 * setData replaces the list and redraws all rows.
 */
package com.android.ybc.parent.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.StudentBean;

import java.util.List;

public class StudentCourseAdapter extends RecyclerView.Adapter<StudentCourseAdapter.ViewHolder> {

    private List<StudentBean.DataBean> mlist;
    OnItemClick onItemClick;
    /**
     * Used only for getResources when picking badge drawables.
     */
    Activity context;

    public StudentCourseAdapter(List<StudentBean.DataBean> mlist, Activity context) {
        this.mlist = mlist;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.student_course_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StudentCourseAdapter.ViewHolder viewHolder, final int i) {


        viewHolder.tvTitle.setText(mlist.get(i).getClassName());
        // The time is shown as start and end joined by "-", so 09:00 and 10:00 appear as
        // "09:00-10:00".
        viewHolder.tvTime.setText(mlist.get(i).getClassStartTime() + "-" + mlist.get(i).getClassEndTime());
        String teacherName = mlist.get(i).getTeacherNames();
        viewHolder.tvTeacherName.setText(teacherName);
        // The student count is the size of the studentIds list; concatenation makes it text, since
        // an int passed to setText would be read as a string resource id.
        viewHolder.tvStudentNumber.setText(mlist.get(i).getStudentIds().size() + "");


        // Leave status is checked before class status, so a session with leave "APPLYING" and
        // status "FINISHED" shows "请假中" on student_end. getStudentLeaveStatus must be non-null
        // here.
        if (!mlist.get(i).getStudentLeaveStatus().equals("ADOPT")) {

            if (mlist.get(i).getStudentLeaveStatus().equals("APPLYING")) {
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
                viewHolder.tvStatus.setText("请假中");
            } else if (mlist.get(i).getStudentLeaveStatusLabel().equals("撤假待批")) {
                viewHolder.tvStatus.setText("撤销请假中");
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
            } else if (mlist.get(i).getStatus().equals("NOT_START")) {
                viewHolder.tvStatus.setText("待上课");
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_not_start));
            } else if (mlist.get(i).getStatus().equals("FINISHED")) {
                viewHolder.tvStatus.setText(mlist.get(i).getStudentStatus().equals("Proxy_Eliminate") || mlist.get(i).getStudentStatus().equals("Self_Eliminate") ? "已销课" : "待销课");
                if (mlist.get(i).getStudentStatus().equals("Proxy_Eliminate") || mlist.get(i).getStudentStatus().equals("Self_Eliminate")) {
                    viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
                } else {
                    viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_shape));
                }
            } else {
                // Any other class status shows the server's status label on student_start.
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_start));
                viewHolder.tvStatus.setText(mlist.get(i).getStatusLabel());
            }
        } else {
            // For "ADOPT", the badge text is the leave status label; any label but "已请假" takes the
            // layout's own badge.
            viewHolder.tvStatus.setText(mlist.get(i).getStudentLeaveStatusLabel() + "");
            // Only the label "已请假" gets student_end; any other label is shown on
            // student_not_start, and the label must be non-null because equals is called on it.
            if (mlist.get(i).getStudentLeaveStatusLabel().equals("已请假")) {
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
            } else {
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_not_start));
            }
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position bound to this row; onItemClick must already be registered.
                onItemClick.click(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setData(List<StudentBean.DataBean> mlist) {
        this.mlist = mlist;
        // Every row rebinds, so each badge is recomputed from the new list.
        notifyDataSetChanged();
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void click(int i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvStatus, tvTime, tvTeacherName, tvStudentNumber;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvTeacherName = itemView.findViewById(R.id.tvTeacherName);
            tvStudentNumber = itemView.findViewById(R.id.tvStudentNumber);

        }
    }
}
