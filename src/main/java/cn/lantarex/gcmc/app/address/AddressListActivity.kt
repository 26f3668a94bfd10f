/*
 * Shows the signed-in user's saved addresses and, in choose mode, sends the tapped one to other
 * screens over EventBus. The list is reloaded from AddressViewModel on every onResume. Its
 * LiveData observer then swaps the adapter contents, or hides the add button and shows an empty
 * view with its own add link when the list is empty. Add actions open AddAddressActivity in create
 * mode, and the onResume reload picks up the result after it closes. The region tree from
 * area.json is parsed into a companion field.
 */
package cn.lantarex.gcmc.app.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.adapter.AddressListAdapter
import cn.lantarex.gcmc.app.address.api.AddressListApi
import cn.lantarex.gcmc.app.address.viewmodel.AddressViewModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.GetJsonDataUtil
import cn.lantarex.gcmc.app.utils.MMKVConstant

import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class AddressListActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_address_list
    }

    companion object {
        /**
         * Shared across the process and overwritten on each init; this class only writes it.
         */
        var provinceBeans: List<Area>? = null
        fun actionStart(context: Context, isChoose: Boolean?) {
            // Users who are not logged in go to LoginActivity instead, and the choose flag is not
            // passed on.
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, AddressListActivity::class.java).apply {
                    putExtra("isChoose", isChoose)
                }
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")
            }
        }
    }

    var isChoose: Boolean = false
    private var addressList: MutableList<AddressListApi.Bean> = ArrayList()
    private var adapter: AddressListAdapter? = null
    private var addressViewModel: AddressViewModel? = null

    private var addAddressTv: TextView? = null

    override fun init(savedInstanceState: Bundle?) {
        isChoose = intent.getBooleanExtra("isChoose", false)
        if (isChoose) {
            findViewById<TextView>(R.id.title_center_textview).text = "选择地址"
        } else {
            findViewById<TextView>(R.id.title_center_textview).text = "我的收货地址"
        }
        ((findViewById<View>(R.id.refreshLayout)) as SmartRefreshLayout).setEnableRefresh(false)
        ((findViewById<View>(R.id.refreshLayout)) as SmartRefreshLayout).setEnableLoadMore(false)

        //资源初始化
        addressViewModel = ViewModelProvider(this).get(AddressViewModel::class.java)
        //列表控件初始化
        adapter = AddressListAdapter(addressList)
        ((findViewById<View>(R.id.recyclerView)) as RecyclerView).adapter = adapter
        // A one-column staggered grid lays the items out as a plain vertical list.
        val lm = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        ((findViewById<View>(R.id.recyclerView)) as RecyclerView).layoutManager = lm

        //省市区处理
        val json: String = GetJsonDataUtil().getJson(this, "area.json")
        val gson = Gson()
        val statusBean: List<Area> = gson.fromJson(json, AddressListAreaTypeToken().type)
        provinceBeans = statusBean

        addressViewModel?.addressListLiveData?.observe(this, Observer<ArrayList<AddressListApi.Bean>> {
            // The !! on the value's size assumes the view model posts a non-null list; a non-empty
            // result replaces addressList with that same list, so later taps index it.
            if (addressViewModel?.addressListLiveData?.value?.size!! > 0){
                addressList = addressViewModel?.addressListLiveData?.value!!
                adapter?.setList(addressList)
                findViewById<Button>(R.id.add_bt).visibility = View.VISIBLE
            }else{
                findViewById<Button>(R.id.add_bt).visibility = View.GONE
                // The old rows are cleared so the empty view replaces them, and the add button
                // hides because the empty view carries its own add link.
                addressList.clear()
                adapter?.setList(addressList)
                addEmptyView(adapter)
            }
        })

        // Taps do nothing outside choose mode; in choose mode the same address goes out under
        // three event codes, each with province plus city as text, and then the screen closes.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (isChoose) {
                EventBusUtil.sendEvent(
                    EventTo(
                        EventCode.choose_address,
                        addressList[position].province + addressList[position].city,
                        addressList[position],
                        ""
                    )
                )
                EventBusUtil.sendEvent(
                    EventTo(
                        EventCode.change_choose_address,
                        addressList[position].province + addressList[position].city,
                        addressList[position],
                        ""
                    )
                )
                EventBusUtil.sendEvent(
                    EventTo(
                        EventCode.change_choose_list_address,
                        addressList[position].province + addressList[position].city,
                        addressList[position],
                        ""
                    )
                )
                finish()
            }
        }
    }

    /**
     * Inflated with a null parent, so a new empty view is built each time the list comes back
     * empty.
     */
    private fun addEmptyView(adapter: AddressListAdapter?) {
        val emptyView: View =
            LayoutInflater.from(this).inflate(R.layout.view_custom_address_empty_data, null)
        adapter?.setEmptyView(emptyView)
        addAddressTv = emptyView.findViewById<TextView>(R.id.add_address_tv)
        addAddressTv?.setOnClickListener {
            AddAddressActivity.actionStart(this,false,null)
        }
    }

    /**
     * Runs after init on first start and again after AddAddressActivity finishes, so a newly added
     * address shows up without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        //资源初始化
        addressViewModel?.initDataAddressList(this)
    }

    @Event(
        value = [R.id.add_address_tv,R.id.add_bt, R.id.title_left_imageview]
    )
    /**
     * Both add ids open the create form with no address to edit.
     */
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.add_address_tv -> {
                AddAddressActivity.actionStart(this, false, null)
            }
            R.id.add_bt -> {
                AddAddressActivity.actionStart(this, false, null)
            }
            R.id.title_left_imageview -> {
                finish()
            }
        }
    }
}
