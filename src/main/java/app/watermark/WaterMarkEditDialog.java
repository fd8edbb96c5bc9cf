/*
 * A bottom-sheet dialog for editing the fields of one watermark template; it sends out each change
 * as a new WaterMarkDetail on the EventBus. initial() reads the template from the fragment
 * arguments and fills the rows from it. It shows only the rows that belong to the template's edit
 * type, attaches click handlers and registers for events. A row click opens a TextEditDialog or
 * starts the address or time chooser activity. The results come back through onTextEdited or the
 * SavedLocationEvent and TimePickEvent subscribers, and each one calls postWaterMarkDetail.
 * setFlag and setChecked only take effect if called before initial() runs.
 */
package app.watermark;

import app.res.StringRes;

import android.text.TextUtils;
import android.view.View;

import app.binding.DialogWaterMarkEditBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseVmSheetDialogFragment;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.engine.powerful.camerax.modules.activity.ChooseAddrActivity;
import com.wl.engine.powerful.camerax.modules.activity.TimeChooseActivity;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.UIUtils;

import event.SavedLocationEvent;
import event.EditSwitchEvent;
import event.TimePickEvent;

import textedit.TextEditDialog;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.viewmodel.WatermarkViewModel;

/**
 * 水印编辑器弹框
 */
@Deprecated
public class WaterMarkEditDialog
        extends BaseVmSheetDialogFragment<DialogWaterMarkEditBinding, WatermarkViewModel>
        implements View.OnClickListener, TextEditDialog.EditContentCallback {
    //选择的时间
    private Date selectedDate;
    /**
     * Template passed in under "data_water_mark_detail". It is only read here, never modified, and
     * serves as the source for each posted copy. If it stays null, postWaterMarkDetail and
     * openTimeChooser return without doing anything.
     */
    private WaterMarkDetail watermarkDetail;
    /**
     * Milliseconds shown in the time row and written as the edit time of every posted copy. It
     * stays 0 when there is no template or edit type.
     */
    private long editTimestamp;
    /**
     * The most recently opened text editor, replaced on each row click and null until the first
     * one. onCancel and onTextEdited close whichever editor this holds.
     */
    private TextEditDialog textEditDialog;
    /**
     * Copied into every posted detail; the value 2030 also makes the switch row visible.
     */
    private int flag;
    /**
     * Initial selected state of the switch icon, applied once in initial().
     */
    private boolean checked;

    @Override
    protected DialogWaterMarkEditBinding getViewBinding() {
        return DialogWaterMarkEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<WatermarkViewModel> getViewModelClass() {
        return WatermarkViewModel.class;
    }

    @Override
    protected float getDialogScreenPercent() {
        return 0;
    }

    @Override
    protected void initial() {
        // A missing bundle or a null value under the key leaves watermarkDetail null. In that case
        // no row text is filled, but the listeners below are still attached.
        if (getArguments() != null && getArguments().getSerializable("data_water_mark_detail") != null) {
            watermarkDetail = (WaterMarkDetail) getArguments().getSerializable("data_water_mark_detail");
        }

        // Both a template and its edit type are needed to fill rows; otherwise every row keeps its
        // layout default.
        if (watermarkDetail != null && watermarkDetail.getEditWaterMarkType() != null) {
            // A stored edit time of 0 or less falls back to the current clock. For example,
            // getEditTs() == 0 shows the moment the dialog opened, and that value is also what
            // gets posted.
            editTimestamp = watermarkDetail.getEditTs() > 0 ? watermarkDetail.getEditTs() : System.currentTimeMillis();
            binding.tvTime.setText(TimeUtils.date2String(new Date(editTimestamp), "yyyy-MM-dd HH:mm:ss"));
            binding.tvOperator.setText(watermarkDetail.getEditUserName());
            // The address row always starts from the last saved location preference, not from the
            // template. A later SavedLocationEvent overwrites it.
            String lastLocationAddress = AppPrefs.getLastLocationAddress();
            binding.tvAddress.setText(lastLocationAddress);
            // Each case hides the other templates' rows and dividers, shows its own, then copies
            // that template's fields into the text views. There is no default branch, so an
            // unlisted type leaves the layout's own visibility.
            switch (watermarkDetail.getEditWaterMarkType()) {
                case SIMPLE:
                    // SIMPLE keeps only the time, address and operator rows.
                    UIUtils.hideViews(binding.llWorkContent, binding.llWorkArea, binding.llRemark, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.hideViews(binding.lineWorkContent, binding.lineWorkArea, binding.lineHeader, binding.lineTenement, binding.lineTitle);
                    UIUtils.showViews(binding.llTime, binding.llAddress, binding.llOperator);
                    UIUtils.hideViews(binding.llLogo, binding.llVisitContent, binding.llInspector, binding.llInspectTheme, binding.llInspectionContent, binding.llRemark, binding.llVisitorObject, binding.llVisitor);
                    UIUtils.hideViews(binding.lineExtra, binding.lineVisitContent, binding.lineInspector, binding.lineInspectTheme, binding.lineInspectionContent, binding.lineVisitor, binding.lineVisitorObject);
                    break;
                case SIMPLE_LOGO:
                    UIUtils.hideViews(binding.llWorkContent, binding.llWorkArea, binding.llRemark, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.hideViews(binding.lineWorkContent, binding.lineWorkArea, binding.lineHeader, binding.lineTenement, binding.lineTitle);
                    // SIMPLE_LOGO shows the same three rows plus the logo row.
                    UIUtils.showViews(binding.llTime, binding.llAddress, binding.llOperator, binding.llLogo);
                    UIUtils.hideViews(binding.llVisitContent, binding.llInspector, binding.llInspectTheme, binding.llInspectionContent, binding.llRemark, binding.llVisitContent, binding.llVisitorObject, binding.llVisitor);
                    UIUtils.hideViews(binding.lineVisitContent, binding.lineInspector, binding.lineInspectTheme, binding.lineInspectionContent, binding.lineVisitor, binding.lineVisitorObject, binding.lineExtra);
                    binding.tvLogo.setText(watermarkDetail.getLogo());
                    break;
                case VISTOR:
                    UIUtils.hideViews(binding.llWorkContent, binding.llWorkArea, binding.llRemark, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.hideViews(binding.lineWorkContent, binding.lineWorkArea, binding.lineHeader, binding.lineTenement, binding.lineTitle);
                    UIUtils.showViews(binding.llTime, binding.llAddress, binding.llOperator);
                    // VISTOR adds visit content, remark, visitor object and visitor rows to the
                    // three basic rows.
                    UIUtils.showViews(binding.llVisitContent, binding.llRemark, binding.llVisitorObject, binding.llVisitor);
                    UIUtils.hideViews(binding.llInspector, binding.llInspectTheme, binding.llInspectionContent, binding.llLogo);
                    UIUtils.hideViews(binding.lineInspector, binding.lineInspectTheme, binding.lineInspectionContent, binding.lineExtra);
                    binding.tvVisitor.setText(watermarkDetail.getVistor());
                    binding.tvVisitorObject.setText(watermarkDetail.getVisitorObject());
                    binding.tvVisitContent.setText(watermarkDetail.getVisitContent());
                    binding.tvRemark.setText(watermarkDetail.getRemark());
                    break;
                case INSPECTION:
                    UIUtils.hideViews(binding.llWorkContent, binding.llWorkArea, binding.llRemark, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.hideViews(binding.lineWorkContent, binding.lineWorkArea, binding.lineHeader, binding.lineTenement, binding.lineTitle);
                    // INSPECTION hides the operator and inspector rows, yet tvInspector is still
                    // filled below. That hidden text is read back into the inspector field of
                    // every copy.
                    UIUtils.showViews(binding.llTime, binding.llAddress, binding.llInspectionContent, binding.llRemark);
                    UIUtils.hideViews(binding.llVisitContent, binding.llVisitorObject, binding.llVisitor, binding.llInspector, binding.llInspectTheme, binding.llLogo, binding.llOperator);
                    UIUtils.hideViews(binding.lineVisitContent, binding.lineVisitor, binding.lineVisitorObject, binding.lineInspector, binding.lineInspectTheme, binding.lineRemark, binding.lineExtra);
                    binding.tvInspector.setText(watermarkDetail.getInspector());
                    binding.tvInspectionContent.setText(watermarkDetail.getInspectionContent());
                    binding.tvRemark.setText(watermarkDetail.getRemark());
                    break;
                case PROPERTY_INSPECTION:
                    UIUtils.hideViews(binding.llWorkContent, binding.llWorkArea, binding.llRemark, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.hideViews(binding.lineWorkContent, binding.lineWorkArea, binding.lineHeader, binding.lineTenement, binding.lineTitle);
                    // PROPERTY_INSPECTION shows the inspector, inspection theme and operator rows
                    // as well as the content and remark rows.
                    UIUtils.showViews(binding.llTime, binding.llAddress, binding.llInspectionContent, binding.llInspector, binding.llInspectTheme, binding.llRemark, binding.llOperator);
                    UIUtils.hideViews(binding.llVisitContent, binding.llVisitorObject, binding.llVisitor, binding.llLogo);
                    UIUtils.hideViews(binding.lineVisitContent, binding.lineVisitor, binding.lineVisitorObject, binding.lineExtra);
                    binding.tvInspector.setText(watermarkDetail.getInspector());
                    binding.tvInspectionContent.setText(watermarkDetail.getInspectionContent());
                    binding.tvRemark.setText(watermarkDetail.getRemark());
                    binding.tvInspectTheme.setText(watermarkDetail.getInspectTheme());
                    break;
                case CLEAN:
                    // CLEAN hides the time, address and operator rows. Their text was still set
                    // above and still goes into every copy as edit time, address and user name.
                    UIUtils.hideViews(binding.llTime, binding.llAddress, binding.llOperator);
                    UIUtils.hideViews(binding.llLogo, binding.llVisitContent, binding.llInspector, binding.llInspectTheme, binding.llInspectionContent, binding.llRemark, binding.llVisitorObject, binding.llVisitor);
                    UIUtils.hideViews(binding.lineExtra, binding.lineVisitContent, binding.lineInspector, binding.lineInspectTheme, binding.lineInspectionContent, binding.lineVisitor, binding.lineVisitorObject);
                    UIUtils.showViews(binding.llWorkContent, binding.llWorkArea, binding.llRemark, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.showViews(binding.lineWorkContent, binding.lineWorkArea, binding.lineHeader, binding.lineTenement, binding.lineTitle);
                    binding.tvTitle.setText(watermarkDetail.getTitle());
                    binding.tvWorkContent.setText(watermarkDetail.getWorkContent());
                    binding.tvWorkArea.setText(watermarkDetail.getWorkArea());
                    binding.tvRemark.setText(watermarkDetail.getRemark());
                    binding.tvHeader.setText(watermarkDetail.getHeader());
                    binding.tvTenement.setText(watermarkDetail.getTenement());
                    break;
            }
        }


        // Listeners are attached whatever the template type, and every click is routed to onClick.
        binding.llTitle.setOnClickListener(this);
        binding.llWorkContent.setOnClickListener(this);
        binding.llWorkArea.setOnClickListener(this);
        binding.llHeader.setOnClickListener(this);
        binding.llTenement.setOnClickListener(this);

        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.llAddress.setOnClickListener(this);
        binding.llTime.setOnClickListener(this);
        binding.llLogo.setOnClickListener(this);
        binding.llOperator.setOnClickListener(this);
        binding.llInspector.setOnClickListener(this);
        binding.llVisitor.setOnClickListener(this);
        binding.llVisitorObject.setOnClickListener(this);
        binding.llVisitContent.setOnClickListener(this);
        binding.llRemark.setOnClickListener(this);
        binding.llInspectionContent.setOnClickListener(this);
        binding.llInspectTheme.setOnClickListener(this);
        binding.llSwitch.setOnClickListener(this);
        // The switch row appears only when setFlag passed 2030; any other value, including the
        // default 0, hides it.
        binding.llSwitch.setVisibility(flag == 2030 ? View.VISIBLE : View.GONE);
        binding.ivSwitch.setSelected(checked);
        // EventBus throws if an object registers twice, so the check lets initial() run again
        // safely while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Started last, once the view model and binding are ready.
        observeSaveResult();
    }

    /** Set by the opener before the dialog shows; initial() applies it to the switch row. */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /** The switch's state when the dialog opens; set before it shows. */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void onCancel() {
        // Called by TextEditDialog when the user backs out; it closes the editor without changing
        // any row.
        textEditDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (v == binding.btnCancel) {
            dismiss();
        } else if (v == binding.btnConfirm) {
            // Confirm posts the values on screen once more and then closes. Cancel closes without
            // posting, though each earlier edit has already been posted.
            postWaterMarkDetail(true, binding.ivSwitch.isSelected());
            dismiss();
        } else if (v == binding.llAddress) {//地址
            // The chosen address does not return here directly; it arrives later through
            // onSavedLocationAddress.
            ChooseAddrActivity.start(getContext());
        } else if (v == binding.llLogo) {//logo
            // The last argument is the max value handed to TextEditDialog: 5 for the logo, 10 for
            // names and short labels, 20 for the title and work area, and 40 for free text.
            showEditDialog(getString(StringRes.logo), binding.tvLogo.getText().toString(), EditContentType.LOGO, 5);
        } else if (v == binding.llOperator) {//操作人
            showEditDialog(getString(StringRes.operator), binding.tvOperator.getText().toString(), EditContentType.OPERATOR, 10);
        } else if (v == binding.llVisitor) {//来访人
            showEditDialog(getString(StringRes.visitor), binding.tvVisitor.getText().toString(), EditContentType.VISITOR, 10);
        } else if (v == binding.llVisitorObject) {//来访对象
            showEditDialog(getString(StringRes.visitorObject), binding.tvVisitorObject.getText().toString(), EditContentType.VISITOR_OBJECT, 10);
        } else if (v == binding.llVisitContent) {//来访事由
            showEditDialog(getString(StringRes.visitContent), binding.tvVisitContent.getText().toString(), EditContentType.VISITOR_CONTENT, 40);
        } else if (v == binding.llRemark) {//备注
            showEditDialog(getString(StringRes.remark), binding.tvRemark.getText().toString(), EditContentType.REMARKS, 40);
        } else if (v == binding.llInspector) {//巡检人
            showEditDialog(getString(StringRes.inspector), binding.tvInspector.getText().toString(), EditContentType.PATROL, 10);
        } else if (v == binding.llTime) {//时间
            // The picked time comes back as a TimePickEvent handled by onTimePick.
            openTimeChooser();
        } else if (v == binding.llInspectionContent) {//巡检内容
            showEditDialog(getString(StringRes.inspectionContent), binding.tvInspectionContent.getText().toString(), EditContentType.PATROL_CONTENT, 40);
        } else if (v == binding.llInspectTheme) {//巡检主题
            showEditDialog(getString(StringRes.inspectTheme), binding.tvInspectTheme.getText().toString(), EditContentType.PATROL_THEME, 10);
        } else if (v == binding.llSwitch) {//切换开关
            // Flips the switch icon and broadcasts the new state; nothing is written into the
            // detail.
            toggleSelected();
        } else if (v == binding.llTitle) {//标题
            showEditDialog(getString(StringRes.title), binding.tvTitle.getText().toString(), EditContentType.TITLE, 20);
        } else if (v == binding.llWorkContent) {//工作内容
            showEditDialog(getString(StringRes.workContent), binding.tvWorkContent.getText().toString(), EditContentType.WORKCONTENT, 40);
        } else if (v == binding.llWorkArea) {//工作区域
            showEditDialog(getString(StringRes.workArea), binding.tvWorkArea.getText().toString(), EditContentType.WORKAREA, 20);
        } else if (v == binding.llHeader) {//抬头
            showEditDialog(getString(StringRes.header), binding.tvHeader.getText().toString(), EditContentType.HEADER, 10);
        } else if (v == binding.llTenement) {//物业
            showEditDialog(getString(StringRes.tenement), binding.tvTenement.getText().toString(), EditContentType.TENEMENT, 10);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initial(), so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLocationAddress(SavedLocationEvent addressEvent) {
        // Null or empty addresses are ignored and the current text is kept.
        if (!TextUtils.isEmpty(addressEvent.getAddress())) {
            binding.tvAddress.setText(addressEvent.getAddress());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimePick(TimePickEvent pickEvent) {
        // Events without a date are ignored.
        if (pickEvent.getDate() != null) {
            selectedDate = pickEvent.getDate();
            // The picked time replaces editTimestamp, so this post and later ones carry it.
            // selectedDate is passed back to the chooser next time it opens.
            editTimestamp = selectedDate.getTime();
            binding.tvTime.setText(TimeUtils.date2String(pickEvent.getDate(), "yyyy-MM-dd HH:mm:ss"));
            // A time pick is posted straight away, just like a text edit.
            postWaterMarkDetail(false, false);
        }
    }


    @Override
    public void onTextEdited(String content, EditContentType type, boolean display) {
        // Closes the editor that delivered the text before its value is applied.
        if (textEditDialog != null) {
            textEditDialog.dismiss();
        }
        // Puts the text into the row that matches the edit type. Unlisted types change no row but
        // still trigger the post below.
        switch (type) {
            case LOGO:
                binding.tvLogo.setText(content);
                break;
            case OPERATOR:
                binding.tvOperator.setText(content);
                break;
            case PATROL:
                binding.tvInspector.setText(content);
                break;
            case PATROL_CONTENT:
                binding.tvInspectionContent.setText(content);
                break;
            case PATROL_THEME:
                binding.tvInspectTheme.setText(content);
                break;
            case VISITOR:
                binding.tvVisitor.setText(content);
                break;
            case VISITOR_CONTENT:
                binding.tvVisitContent.setText(content);
                break;
            case VISITOR_OBJECT:
                binding.tvVisitorObject.setText(content);
                break;
            case REMARKS:
                binding.tvRemark.setText(content);
                break;
            case TITLE:
                binding.tvTitle.setText(content);
                break;
            case WORKCONTENT:
                binding.tvWorkContent.setText(content);
                break;
            case WORKAREA:
                binding.tvWorkArea.setText(content);
                break;
            case HEADER:
                binding.tvHeader.setText(content);
                break;
            case TENEMENT:
                binding.tvTenement.setText(content);
                break;
        }
        // Every accepted edit is posted at once, so listeners see the change before the user
        // confirms.
        postWaterMarkDetail(false, false);
    }

    private void postWaterMarkDetail(boolean isClose, boolean locationClose) {
        // Without a template there is no id or type to build a copy from, so nothing is posted.
        if (watermarkDetail == null) return;
        //拷贝进行修改后，防止对之前数据的直接修改
        WaterMarkDetail copy = new WaterMarkDetail(watermarkDetail.getId());
        copy.setCategory(watermarkDetail.getCategory());
        copy.setTag(watermarkDetail.getTag());
        copy.setEditable(watermarkDetail.isEditable());
        copy.setTs(watermarkDetail.getTs());
        copy.setEditWaterMarkType(watermarkDetail.getEditWaterMarkType());
        copy.setIconRes(watermarkDetail.getIconRes());
        copy.setTitle(watermarkDetail.getTitle());
        copy.setUploader(watermarkDetail.getUploader());
        copy.setAvatarIconRes(watermarkDetail.getAvatarIconRes());
        // Edit time, operator and address come from the screen for every template type, trimmed of
        // surrounding spaces.
        copy.setEditTs(editTimestamp);
        copy.setEditUserName(binding.tvOperator.getText().toString().trim());
        copy.setEditLocationAddress(binding.tvAddress.getText().toString().trim());
        // Only the active template's own fields are read from the screen; other fields keep
        // whatever defaults the new WaterMarkDetail has. A null type skips this step entirely.
        if (watermarkDetail.getEditWaterMarkType() != null) switch (watermarkDetail.getEditWaterMarkType()) {
            case SIMPLE:
                break;
            case SIMPLE_LOGO:
                //logo模板
                copy.setLogo(binding.tvLogo.getText().toString().trim());
                break;
            case VISTOR:
                //来访模板
                copy.setVistor(binding.tvVisitor.getText().toString().trim());
                copy.setVisitContent(binding.tvVisitContent.getText().toString().trim());
                copy.setVisitorObject(binding.tvVisitorObject.getText().toString().trim());
                copy.setRemark(binding.tvRemark.getText().toString().trim());
                break;
            case INSPECTION:
                //巡检
                copy.setInspector(binding.tvInspector.getText().toString().trim());
                copy.setInspectionContent(binding.tvInspectionContent.getText().toString().trim());
                copy.setRemark(binding.tvRemark.getText().toString().trim());
                break;
            case PROPERTY_INSPECTION:
                copy.setInspector(binding.tvInspector.getText().toString().trim());
                copy.setInspectTheme(binding.tvInspectTheme.getText().toString().trim());
                copy.setInspectionContent(binding.tvInspectionContent.getText().toString().trim());
                copy.setRemark(binding.tvRemark.getText().toString().trim());
                break;
            case CLEAN:
                copy.setWorkContent(binding.tvWorkContent.getText().toString().trim());
                copy.setWorkArea(binding.tvWorkArea.getText().toString().trim());
                copy.setHeader(binding.tvHeader.getText().toString().trim());
                copy.setTenement(binding.tvTenement.getText().toString().trim());
                // For CLEAN, this replaces the title copied from the original above with the
                // edited title text.
                copy.setTitle(binding.tvTitle.getText().toString().trim());
                copy.setRemark(binding.tvRemark.getText().toString().trim());
                break;
        }
        // The opener's flag travels with each posted detail.
        copy.setFlag(flag);

        // Subscribers receive the copy as a WaterMarkDetail event.
        EventBus.getDefault().post(copy);
    }

    private void observeSaveResult() {
        // Every value the save result emits shows the same success toast, whatever that value is.
        // The observer is tied to this fragment's lifecycle.
        viewModel.getSaveResult().observe(this, isSave -> Toaster.showShort(getString(StringRes.saveSuccess)));
    }

    private void toggleSelected() {
        // The new state comes from the icon itself, so the first toggle flips the value applied
        // from checked in initial().
        boolean curSelected = !binding.ivSwitch.isSelected();
        binding.ivSwitch.setSelected(curSelected);
        // Only the switch state is sent here; no detail is posted.
        EventBus.getDefault().post(new EditSwitchEvent(curSelected));
    }

    private void showEditDialog(String title, String content, EditContentType editContentType, int max) {
        // Every row edit uses a plain single-line editor with no sign choice.
        showTextEditDialog(title, content, editContentType, max, false, false);
    }

    private void showTextEditDialog(String title, String content, EditContentType editContentType, int max, boolean isChooseSign, boolean multiline) {
        // A new editor is created on each click, replacing the stored reference. Callbacks
        // therefore always refer to the newest editor.
        textEditDialog = new TextEditDialog(getContext(), this, max);
        textEditDialog.setTitleAndType(title, editContentType);
        textEditDialog.setDefaultText(content);
        textEditDialog.setFlags(isChooseSign, multiline);
        textEditDialog.show();
    }

    private void openTimeChooser() {
        // The chooser needs the template id, so nothing opens without a template.
        if (watermarkDetail == null) return;
        // selectedDate is null until the first pick, after which the chooser receives the last
        // picked date.
        TimeChooseActivity.start(getContext(), watermarkDetail.getId(), selectedDate);
    }
}
