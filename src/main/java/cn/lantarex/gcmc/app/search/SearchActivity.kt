/*
 * Runs a search screen that shows stored search history and server-supplied hot searches as tag
 * clouds, and opens result or detail screens from them. Search text comes from the edit field or
 * from cloud speech dictation; recognizer segments are merged by their sn key in mIatResults and
 * written back into the field. init creates the view model, recognizer and type popup that the
 * click handlers and callbacks use, so it must run first. onResume re-reads history so that words
 * saved by a search appear on return, and onDestroy cancels the pending timer and releases the
 * recognizer.
 */
package cn.lantarex.gcmc.app.search

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.classshop.CategoryGoodsListActivity
import cn.lantarex.gcmc.app.main.WebViewActivity
import cn.lantarex.gcmc.app.search.viewmodel.SearchHotApi
import cn.lantarex.gcmc.app.search.viewmodel.SearchViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.shopdetails.ShopDetailsActivity
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.JsonParser
import cn.lantarex.gcmc.app.utils.SearchHistoryUtil
import cn.lantarex.gcmc.app.view.AlertDialog
import cn.lantarex.gcmc.app.view.AlertDialogSnackBar
import cn.lantarex.gcmc.app.view.VoiceDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zyyoona7.popup.EasyPopup
import kotlinx.android.synthetic.main.activity_search.*
import org.json.JSONException
import org.json.JSONObject
import org.xutils.view.annotation.Event

class SearchActivity : BaseActivity() {
    private var alertDialogSnackBar: AlertDialogSnackBar? = null
    private var view: View? = null
    private var mCirclePop: EasyPopup? = null
    private var goHomeTv: Button? = null
    /**
     * Initial text from the launching intent's "keyword" extra; it stays empty when none is given.
     */
    private var keyword = ""
    /**
     * Collects raw results only when resultType is "plain", but it is still cleared before every
     * dictation.
     */
    private val buffer = StringBuffer()
    /**
     * Engine, language and result format are fixed values read by setParam; because language is
     * "zh_cn", setParam always takes the accent branch.
     */
    private val mEngineType = "cloud"
    private val language = "zh_cn"
    private var searchViewModel: SearchViewModel? = null
    /**
     * Copy of the hot-search list that the tag click handler indexes by position; it is refilled
     * on each non-empty emission so positions match the adapter.
     */
    private var hotList: MutableList<SearchHotApi.Bean?>? = ArrayList<SearchHotApi.Bean?>()

    /**
     * The last tip shown, kept so showTip can cancel it before showing the next one.
     */
    private var mToast: Toast? = null
    /**
     * Return code of startListening; 0 means listening started.
     */
    var ret: Int = 0
    private var mIat: SpeechRecognizer? = null
    private var mSharedPreferences: SharedPreferences? = null
    // 语音听写结果
    private val mIatResults: HashMap<String, String> = LinkedHashMap()

    private val resultType = "json"
    var voiceDialog: VoiceDialog? = null
    /**
     * Delays the result launch by one second after speech ends; onDestroy sets it to null so a
     * pending onFinish skips the launch.
     */
    var timer: CountDownTimer? = null


    override fun onResume() {
        super.onResume()
        isShowSearchHistory()
    }

    /**
     * The timer is cancelled before the recognizer is torn down, so no delayed search starts
     * during destruction.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        mIat?.cancel()
        mIat?.destroy()
        super.onDestroy()
    }

    override fun init(savedInstanceState: Bundle?) {
        searchViewModel = ViewModelProvider(this@SearchActivity).get<SearchViewModel>(SearchViewModel::class.java)
        keyword = intent.getStringExtra("keyword") ?: ""
        if (keyword.isNotEmpty()) {
            search_edt.setText(keyword)
        }
        // History is re-read at click time, so position indexes the same list the adapter was
        // built from as long as the stored history has not changed since the last
        // isShowSearchHistory call.
        search_history_flowlayout.setOnTagClickListener { _, position, _ ->
            var searchHistory: List<String>? = SearchHistoryUtil.getSearchHistory("search_history", AppApplication.mmkvSearch)
            SearchResultActivity.actionStart(this@SearchActivity, searchHistory?.get(position), search_type_tv.text.toString())
            true
        }
        isShowSearchHistory()
        // mInitListener only reports non-zero initialisation codes; success is silent.
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener)
        // Preferences file that setParam reads for accent, endpoint and punctuation settings.
        mSharedPreferences = this.getSharedPreferences("com.iflytek.setting", Context.MODE_PRIVATE)
        searchHistory()
        // The popup's two options write "商品" or "店铺" into search_type_tv, and that text is passed
        // as the search type to every SearchResultActivity launch.
        mCirclePop = EasyPopup.create().setContentView(this, R.layout.layout_circle_comment_search).setFocusAndOutsideEnable(true).apply()
        mCirclePop?.findViewById<TextView?>(R.id.search_shop_tv).apply {
            this?.setOnClickListener(View.OnClickListener {
                search_type_tv.text = "商品"
                mCirclePop?.dismiss()
            })
        }
        mCirclePop?.findViewById<TextView?>(R.id.search_store_tv).apply {
            this?.setOnClickListener(View.OnClickListener {
                search_type_tv.text = "店铺"
                mCirclePop?.dismiss()
            })
        }
    }

    /**
     * Requests the hot-search list, observes its LiveData, and attaches the tag click dispatcher.
     */
    private fun searchHistory() {
        searchViewModel?.initDataSearchHotList(this@SearchActivity)
        searchViewModel?.searchHotListLiveData?.observe(this, Observer<List<SearchHotApi.Bean?>?> {
            var size: Int = searchViewModel?.searchHotListLiveData?.value?.size!!

            // When the list is empty, the hot section and its adapter are left as they were.
            if (size > 0) {
                hotList?.clear()
                hotList?.addAll(searchViewModel?.searchHotListLiveData?.value!!)
                search_hot_ly.visibility = View.VISIBLE
                search_hot_flowlayout.apply {
                    // The adapter is built from the same LiveData value that was just copied into
                    // hotList.
                    this.adapter = object : TagAdapter<SearchHotApi.Bean?>(
                        searchViewModel?.searchHotListLiveData?.value
                    ) {
                        override fun getView(
                            parent: FlowLayout?,
                            position: Int,
                            s: SearchHotApi.Bean?
                        ): View? {
                            var view: View = LayoutInflater.from(this@SearchActivity).inflate(R.layout.item_search_hot, null)
                            var type_name: TextView = view.findViewById<View>(R.id.tv_type_name) as TextView
                            type_name.text = s?.searchName
                            // The icon view is hidden when searchIcon is null or empty, so the tag
                            // then shows only its name.
                            if (s?.searchIcon.isNullOrEmpty()) {
                                view.findViewById<ImageView>(R.id.image).visibility = View.GONE
                            } else {
                                view.findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
                                val imageView: ImageView = view.findViewById<ImageView>(R.id.image)
                                ImageLoader.load(imageView, s?.searchIcon)
                            }
                            return view
                        }
                    }
                }
            }
        })
        // Dispatches on linkType: goodsDetails opens ShopDetailsActivity with linkInput and 1; web
        // opens WebViewActivity with an empty first string; recommend searches linkInput with the
        // current type; goodsList opens CategoryGoodsListActivity with linkInput, searchName and
        // "recommendList". Any other linkType does nothing, and returning true marks the click as
        // handled.
        search_hot_flowlayout.setOnTagClickListener { _, position, _ ->
            if (hotList?.get(position)?.linkType == "goodsDetails") {
                hotList?.get(position)?.linkInput?.let { it1 -> ShopDetailsActivity.actionStart(this@SearchActivity, it1, 1) }
            } else if (hotList?.get(position)?.linkType == "web") {
                WebViewActivity.actionStart(this@SearchActivity, "", hotList?.get(position)?.linkInput!!)
            } else if (hotList?.get(position)?.linkType == "recommend") {
                SearchResultActivity.actionStart(this@SearchActivity, hotList?.get(position)?.linkInput!!, search_type_tv.text.toString())
            } else if (hotList?.get(position)?.linkType == "goodsList") {
                CategoryGoodsListActivity.actionStart(this@SearchActivity, hotList?.get(position)?.linkInput!!, hotList?.get(position)?.searchName!!, "recommendList")
            }
            true
        }
    }

    /**
     * Hides the history section when the stored list is null or empty; otherwise it rebuilds the
     * adapter. It is called from init, onResume and after history is cleared.
     */
    private fun isShowSearchHistory() {
        var searchHistory: Collection<String?>? = SearchHistoryUtil.getSearchHistory("search_history", AppApplication.mmkvSearch)
        if (searchHistory == null || searchHistory.isEmpty()) {
            search_history_ly.visibility = View.GONE
        } else {
            search_history_ly.visibility = View.VISIBLE
            search_history_flowlayout.apply {
                this.adapter = object : TagAdapter<String?>(SearchHistoryUtil.getSearchHistory("search_history", AppApplication.mmkvSearch)) {
                    override fun getView(parent: FlowLayout?, position: Int, s: String?): View? {
                        // Inflating with the flow layout as parent but not attached gives each tag
                        // that parent's layout params.
                        return (LayoutInflater.from(this@SearchActivity).inflate(R.layout.item_search_history, search_history_flowlayout, false) as TextView).also {
                            it.text = s
                        }
                    }
                }
            }
        }
    }

    /**
     * xUtils binds clicks on these five view ids to this method through the annotation.
     */
    @Event(value = [R.id.voice_bt, R.id.delete_search_img, R.id.search_type_tv, R.id.search_button, R.id.search_back])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.voice_bt -> {
                scanCodePermissions()
            }
            R.id.search_type_tv -> {
                // 2 = below the anchor, 0 = horizontally centered
                mCirclePop?.showAtAnchorView(search_type_tv, 2, 0, 0, 0)
                return
            }
            R.id.search_button -> {
                // Empty input only shows a toast; nothing is launched or saved.
                if (search_edt.text.toString().isEmpty()) {
                    ToastUtils.show("请输入您要搜索的内容")
                } else {
                    SearchResultActivity.actionStart(this@SearchActivity, search_edt.text.toString(), search_type_tv.text.toString())
                    // The word is saved after the results screen is started; the history tags
                    // refresh when this screen resumes.
                    SearchHistoryUtil.savaSearchWord(search_edt.text.toString(), "search_history", AppApplication.mmkvSearch)
                }
            }
            R.id.search_back -> {
                finish()
            }
            R.id.delete_search_img -> {
                // The positive button does nothing; only the negative button clears the history.
                AlertDialog(this@SearchActivity).builder().setTitle("提示").setMsg("确定清空历史搜索记录").setPositiveButton(
                    "取消"
                ) { }.setNegativeButton(
                    "确定"
                ) {
                    // Removing the key leaves no stored history, so isShowSearchHistory hides the
                    // section.
                    AppApplication.mmkvSearch.removeValueForKey("search_history")
                    isShowSearchHistory()
                }.show()
                return
            }
            else -> {
            }
        }
    }

    // 语音输入处理相关
    private fun scanCodePermissions() {
        // The explanation snackbar appears only if the permission is not yet granted, but the
        // request runs either way, and both callbacks dismiss the snackbar.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            alertDialogSnackBar = AlertDialogSnackBar(this@SearchActivity)
            alertDialogSnackBar!!.builder()?.setTitle("需要申请麦克风权限")?.setMsg("用于使用语音搜索功能")?.show()
        }
        XXPermissions.with(this@SearchActivity).permission(Manifest.permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String?>, all: Boolean) {
                    if (all) {
                        // Earlier dictation state is reset (plain buffer, edit field, segment map)
                        // so a new session does not append to old text.
                        buffer.setLength(0)
                        search_edt.setText(null)
                        // 设置参数
                        mIatResults.clear()
                        setParam()
                        // 不显示听写对话框
                        ret = mIat!!.startListening(mRecognizerListener)
                        // A non-zero ret means listening did not start, so the user is asked to
                        // speak again.
                        if (ret != 0) {
                            showTip("抱歉，请再说一次")
                        } else {
                            showTip(getString(R.string.text_begin))
                        }
                    }
                    alertDialogSnackBar?.dialog()
                }

                override fun onDenied(permissions: MutableList<String?>, never: Boolean) {
                    alertDialogSnackBar?.dialog()
                    // never is true when the permission is permanently denied, and only then is
                    // the system settings page opened.
                    if (never) {
                        ToastUtils.show("被永久拒绝授权，请手动授予相机权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(this@SearchActivity, permissions)
                    } else {
                        ToastUtils.show("获取相机权限失败")
                    }
                }
            })
    }

    /**
     * 听写监听器。
     */
    private var mRecognizerListener: RecognizerListener = object : RecognizerListener {
        // The speech dialog opens once the SDK recorder is ready; onError and onEndOfSpeech close
        // it through dialog().
        override fun onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            voiceDialog = VoiceDialog(this@SearchActivity)
            voiceDialog?.builder()?.show()
        }

        override fun onError(error: SpeechError) {
            showTip("抱歉，请再说一次")
            voiceDialog?.dialog()
        }

        override fun onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            if (search_edt.text.toString().isEmpty()) {
                showTip("抱歉，请再说一次")
                voiceDialog?.dialog()
            } else {
                timer = object : CountDownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        // A null timer means onDestroy already ran, so no search is launched.
                        if (timer != null) {
                            voiceDialog?.dialog()
                            timer!!.cancel()
                            SearchResultActivity.actionStart(this@SearchActivity, search_edt.text.toString(), search_type_tv.text.toString())
                            SearchHistoryUtil.savaSearchWord(search_edt.text.toString(), "search_history", AppApplication.mmkvSearch)
                        }
                    }
                }
                timer!!.start()
            }
        }

        override fun onResult(results: RecognizerResult, isLast: Boolean) {
            // resultType is fixed to "json", so results always go through printResult.
            if (resultType == "json") {
                printResult(results)
            } else if (resultType == "plain") {
                buffer.append(results.resultString)
                search_edt.setText(buffer.toString())
                search_edt.setSelection(search_edt.length())
            }
        }

        override fun onVolumeChanged(volume: Int, data: ByteArray) {
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }
    }

    private val mInitListener = InitListener { code ->
        if (code != 0) {
            showTip("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案")
        }
    }

    /**
     * Clears earlier parameters, then sets engine, result format, language and accent, front and
     * back endpoint values (defaults "4000" and "1000"), punctuation (default "0"), and the audio
     * save format and path.
     */
    fun setParam() {

        // 清空参数
        mIat?.setParameter("params", null)
        // 设置听写引擎
        mIat?.setParameter("engine_type", mEngineType)
        // 设置返回结果格式
        mIat?.setParameter("result_type", resultType)
        if (language == "zh_cn") {
            val accent = mSharedPreferences?.getString("iat_language_preference", "mandarin")!!

            // 设置语言
            mIat?.setParameter("language", "zh_cn")
            // 设置语言区域
            mIat?.setParameter("accent", accent)
        } else {
            mIat?.setParameter("language", language)
        }
        // 设置语音前端点
        mIat?.setParameter("vad_bos", mSharedPreferences?.getString("iat_vadbos_preference", "4000"))
        // 设置语音后端点
        mIat?.setParameter("vad_eos", mSharedPreferences?.getString("iat_vadeos_preference", "1000"))
        // 设置标点符号
        mIat?.setParameter("asr_ptt", mSharedPreferences?.getString("iat_punc_preference", "0"))
        // 设置音频保存路径
        mIat?.setParameter("audio_format", "wav")
        // The recording is written as iat.wav under the app-specific external "msc" directory.
        mIat?.setParameter("asr_audio_path", getExternalFilesDir("msc")!!.absolutePath + "/iat.wav")
    }

    /**
     * Cancelling the previous toast lets a new tip replace it at once instead of queuing behind
     * it.
     */
    private fun showTip(str: String?) {
        if (mToast != null) {
            mToast?.cancel()
        }
        mToast = Toast.makeText(applicationContext, str, Toast.LENGTH_SHORT)
        mToast?.show()
    }


    /**
     * Parses the segment text with JsonParser, keys it by the JSON "sn" field, and rewrites the
     * field from all segments. For example, sn "1" giving "红" and then sn "2" giving "茶" yields
     * "红茶"; if sn "2" then arrives again as "茶叶", the field becomes "红茶叶".
     */
    private fun printResult(results: RecognizerResult) {
        val text = JsonParser.parseIatResult(results.resultString)
        var sn: String? = null
        // 读取json结果中的sn字段
        try {
            val resultJson = JSONObject(results.resultString)
            sn = resultJson.optString("sn")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        mIatResults[sn!!] = text
        val resultBuffer = StringBuffer()
        for (key in mIatResults.keys) {
            resultBuffer.append(mIatResults[key])
        }
        search_edt.setText(resultBuffer.toString())
        search_edt.setSelection(search_edt.length())
        // The voice dialog mirrors the text now in the field.
        voiceDialog?.setMsgCenter(resultBuffer.toString())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    companion object {
        /**
         * The keyword extra is read by init and placed in the search field when it is non-empty.
         */
        fun actionStart(context: Context, keyword: String?) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }
    }
}
