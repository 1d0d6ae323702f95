/*
 * Lets the user move checked documents into another folder. Arguments give the checked items and
 * the source folder id, and initViews builds the title bar and list, then starts LoadFoldersTask
 * to fill it. Tapping a folder runs MoveFolderTask, which exits when done; the left title button
 * opens a new-folder dialog leading to CreateFolderTask. Those tasks share this fragment's fields
 * through the static accessors.
 */
package com.baidu.chengpian.mydocument.wenkumove.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.base.widget.CustomEditDialog;
import com.baidu.chengpian.mydocument.wenkumove.view.adapter.WenkuMoveAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import ReaderServices.MainThreadHandler;

import java.util.ArrayList;

import statistics.StatisticsHelper;

public class MyWenkuMoveFragment extends BaseFragment implements
		WenkuMoveAdapter.OnMoveItemClickListener, View.OnClickListener {

	public ArrayList<WenkuItem> checkedItems;
	/**
	 * Id of the folder being moved from; the load and create tasks drop the first folder with this
	 * id from the list they display.
	 */
	public String moveFolderId;

	public WKImageView backButton;
	public WKTextView leftTitleView;
	public WKTextView titleView;
	public WKTextView rightTitleView;
	public RecyclerView moveList;

	public WenkuMoveAdapter adapter;
	/**
	 * Full folder list including the source folder; tasks clear and refill it, and
	 * CreateFolderTask checks new names against it.
	 */
	public ArrayList<WenkuFolder> folders = new ArrayList<>();

	// Accessors used by the background tasks
	public static ArrayList getCheckedItems(MyWenkuMoveFragment fragment) {
		return fragment.checkedItems;
	}

	/**
	 * Returns the live field, not a copy, so the tasks' clear and addAll change this fragment's
	 * own list.
	 */
	public static ArrayList getFolders(MyWenkuMoveFragment fragment) {
		return fragment.folders;
	}

	public static String getMoveFolderId(MyWenkuMoveFragment fragment) {
		return fragment.moveFolderId;
	}

	public static WenkuMoveAdapter getAdapter(MyWenkuMoveFragment fragment) {
		return fragment.adapter;
	}

	/**
	 * getHostActivity and getFragmentHost both return mContext; ShowDuplicateNameToast uses one
	 * for the toast's context and the other for resources.
	 */
	public static BaseFragmentActivity getHostActivity(MyWenkuMoveFragment fragment) {
		return fragment.mContext;
	}

	public static BaseFragmentActivity getFragmentHost(MyWenkuMoveFragment fragment) {
		return fragment.mContext;
	}

	@Override
	public void onFolderClick(WenkuFolder folder) {
		// The move runs in the background while both statistics events are logged right away, so
		// they count taps, not finished moves.
		MainThreadHandler.runInBackground(new MoveFolderTask(this, folder));

		// 统计：点击用户需要迁移的文件夹的次数。
		BdStatisticsService.getInstance().logEvent("local_manage","act_id", 5016, "operation_type", 1);
		StatisticsHelper.onEvent("move_result",
				R.string.stat_offlinewenku_move_click);
	}

	@Override
	public void getExtraData(Bundle bundle) {
		checkedItems = (ArrayList<WenkuItem>) bundle
				.getSerializable("key_folder_checked");
		moveFolderId = bundle.getString("move_folder_id");
	}

	@Override
	public int getLayoutResourceId() {
		return R.layout.md_fragment_my_wenku_move;
	}

	@Override
	public void initViews() {
		backButton = (WKImageView) mContainer.findViewById(R.id.backbutton);
		leftTitleView = (WKTextView) mContainer.findViewById(R.id.title_left_view);
		titleView = (WKTextView) mContainer.findViewById(R.id.title);
		rightTitleView = (WKTextView) mContainer.findViewById(R.id.title_right_view);
		moveList = (RecyclerView) mContainer.findViewById(R.id.move_list);
		// Both title text views are dispatched in onClick.
		rightTitleView.setOnClickListener(this);
		leftTitleView.setOnClickListener(this);
		rightTitleView.setVisibility(View.VISIBLE);
		rightTitleView.setText(R.string.cancel);
		backButton.setVisibility(View.GONE);
		leftTitleView.setVisibility(View.VISIBLE);
		leftTitleView.setText("新建");
		titleView.setText(R.string.mywenku_move_title);

		moveList.setLayoutManager(new LinearLayoutManager(mContext));
		adapter = new WenkuMoveAdapter();
		adapter.setListener(this);
		moveList.setAdapter(adapter);

		// Folder loading starts only after the adapter is set, since UpdateFolderListTask calls
		// adapter.setData.
		MainThreadHandler.runInBackground(new LoadFoldersTask(this));
	}

	@Override
	public void onClick(View view) {
		int vId = view.getId();

		if (vId == R.id.title_right_view) {
			exit();
		} else if (vId == R.id.title_left_view) {
			performCreateNewFolder();
		} else {
			exit();
		}
	}

	public void exit() {
		// Exceptions from popping the back stack, such as when the fragment is detached and
		// getActivity returns null, are printed and dropped.
		try {
			getActivity().getSupportFragmentManager().popBackStack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void performCreateNewFolder() {
		CustomEditDialog dialog = new CustomEditDialog(mContext,
				mContext.getResources().getString(R.string.create_folder), mContext
						.getResources().getString(R.string.create_folder),
				1);

		dialog.setListener(new FolderNameListener(this));

		dialog.show();
	}
}
