/*
 * Wraps each bank-card and withdrawal server call in a method that sends one EasyHttp request and,
 * on success, stores the response's data field in the matching SingleLiveEvent for the screen to
 * observe. The passed activity, which may be null, is handed to both the request and its
 * HttpCallback. Methods share no state beyond their own LiveData fields and can be called in any
 * order. Failed requests store nothing, and only the add-card call adds its own failure handling.
 */
package cn.lantarex.gcmc.app.bankcard.viewmodel

import androidx.lifecycle.ViewModel
import cn.lantarex.gcmc.app.bankcard.BindBankResultActivity
import cn.lantarex.gcmc.app.bankcard.api.AddBankCardApi
import cn.lantarex.gcmc.app.bankcard.api.ApplyWithdrawalApi
import cn.lantarex.gcmc.app.bankcard.api.BankCardApi
import cn.lantarex.gcmc.app.bankcard.api.BankCardDetailsApi
import cn.lantarex.gcmc.app.bankcard.api.BankCardStoreAddApi
import cn.lantarex.gcmc.app.bankcard.api.BankCardStoreApi
import cn.lantarex.gcmc.app.bankcard.api.BankCardWithdrawApi
import cn.lantarex.gcmc.app.bankcard.api.CodeSendApi
import cn.lantarex.gcmc.app.bankcard.api.ProceedsWithdrawalApi
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.SingleLiveEvent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

class BankCardModel: ViewModel() {
    //我的银行卡
    val bankClassLiveData = SingleLiveEvent<List<BankCardApi.Bean>>()
    fun initDataBankCard(activity: BaseActivity?) {
        // Always asks for the first page of ten cards, so cards past the tenth are not loaded by
        // this call.
        EasyHttp.post(activity).api(BankCardApi().setPageNum("1").setPageSize("10")).request(object : HttpCallback<HttpData<List<BankCardApi.Bean>>>(activity) {
            override fun onSucceed(result: HttpData<List<BankCardApi.Bean>>) {
                bankClassLiveData.value = result.data
            }

        })
    }

    //发送验证码
    val appSendApiLiveData = SingleLiveEvent<CodeSendApi.Bean>()
    fun initDataAppSendCodeLiveData(activity: BaseActivity?, phone : String) {
        EasyHttp.post(activity).api(CodeSendApi().setPhone(phone)).request(object : HttpCallback<HttpData<CodeSendApi.Bean>>(activity) {
            override fun onSucceed(result: HttpData<CodeSendApi.Bean>) {
                appSendApiLiveData.value = result.data
            }

        })
    }

    //添加银行卡
    val addBankLiveData = SingleLiveEvent<AddBankCardApi.Bean>()
    fun initDataAddBank(activity: BaseActivity?, name : String, idcard : String,cardcode : String
    ,phone : String, code : String) {
        // Certificate type is fixed to "01", and the verification code is whatever the caller
        // passes as code, separate from the send-code call above.
        EasyHttp.post(activity).api(AddBankCardApi().setPhone(phone).setName(name).setIdCard(idcard)
            .setCardCode(cardcode).setCertType("01").setCode(code)).request(object : HttpCallback<HttpData<AddBankCardApi.Bean>>(activity) {
            // After the default failure handling runs, opens the bind result screen with 0 when an
            // activity is present; with a null activity only the default handling applies.
            override fun onFail(e: Exception?) {
                super.onFail(e)
                activity?.let {
                    BindBankResultActivity.actionStart(it, 0)
                }
            }

            override fun onSucceed(result: HttpData<AddBankCardApi.Bean>) {
                addBankLiveData.value = result.data
            }

        })
    }



    //我的银行卡信息
    val bankDetailsLiveData = SingleLiveEvent<BankCardDetailsApi.Bean>()
    fun initDataBankDetails(activity: BaseActivity?, idcard : String) {
        // The caller's idcard argument is sent as the card id of the query.
        EasyHttp.post(activity).api(BankCardDetailsApi().setCardId(idcard)).request(object : HttpCallback<HttpData<BankCardDetailsApi.Bean>>(activity) {
            override fun onSucceed(result: HttpData<BankCardDetailsApi.Bean>) {
                bankDetailsLiveData.value = result.data
            }

        })
    }


    //我的商家银行卡信息
    val bankStoreLiveData = SingleLiveEvent<List<BankCardStoreApi.Bean>>()
    fun initDataBankStore(activity: BaseActivity?) {
        // Uses GET with no parameters, unlike the POST used for personal cards.
        EasyHttp.get(activity).api(BankCardStoreApi()).request(object : HttpCallback<HttpData<List<BankCardStoreApi.Bean>>>(activity) {
            override fun onSucceed(result: HttpData<List<BankCardStoreApi.Bean>>) {
                bankStoreLiveData.value = result.data
            }

        })
    }


    //我的商家银行卡设置默认收款账户
    val bankStoreUpdateLiveData = SingleLiveEvent<BankCardStoreAddApi.Bean>()
    fun initDataBankStoreUpdate(activity: BaseActivity?,idcard : String) {
        // Sends a PUT to a path built by placing idcard directly into the URL, and decodes the
        // reply as BankCardStoreAddApi.Bean although no api object is built for this request.
        EasyHttp.put(activity).api("/app/card/manager/merchant/update/${idcard}").request(object : HttpCallback<HttpData<BankCardStoreAddApi.Bean>>(activity) {
            override fun onSucceed(result: HttpData<BankCardStoreAddApi.Bean>) {
                bankStoreUpdateLiveData.value = result.data
            }

        })
    }

    //申请提现可用余额
    val bankApplyWithdrawalLiveData = SingleLiveEvent<ApplyWithdrawalApi.Bean>()
    fun initDataBankApplyWithdrawal(activity: BaseActivity?) {
        EasyHttp.get(activity).api(ApplyWithdrawalApi()).request(object : HttpCallback<HttpData<ApplyWithdrawalApi.Bean>>(activity) {
            override fun onSucceed(result: HttpData<ApplyWithdrawalApi.Bean>) {
                bankApplyWithdrawalLiveData.value = result.data
            }

        })
    }

    //申请提现
    val bankAddWithdrawalLiveData = SingleLiveEvent<BankCardWithdrawApi.Bean>()
    fun initDataBankAddWithdrawal(activity: BaseActivity?,cardNumber : String) {
        // Withdrawal method is fixed to "BANKCARD"; only the card number is set on the request.
        EasyHttp.post(activity).api(BankCardWithdrawApi().setcardNumber(cardNumber).setWithdrawalMethod("BANKCARD")).request(object : HttpCallback<HttpData<BankCardWithdrawApi.Bean>>(activity) {
            override fun onSucceed(result: HttpData<BankCardWithdrawApi.Bean>) {
                bankAddWithdrawalLiveData.value = result.data
            }

        })
    }

    //提现记录
    val bankProceedsWithdrawalLiveData = SingleLiveEvent<ProceedsWithdrawalApi.Bean>()
    fun initDataBankProceedsWithdrawal(activity: BaseActivity?, pageNum: Int, date:String) {
        // Pads a single-digit month: a six-character value shaped like YYYY-M has its dash
        // replaced by -0, giving YYYY-0M. Any other length, such as an already padded
        // seven-character value, passes through unchanged.
        val data = if (date.length == 6){
             date.replace("-","-0")
        } else{
            date
        }

        // pageNum is sent as text with a fixed page size of ten, so the caller must advance pages
        // itself.
        EasyHttp.post(activity).api(ProceedsWithdrawalApi().setPageNum("$pageNum").setPageSize("10").setDate(data)).request(object : HttpCallback<HttpData<ProceedsWithdrawalApi.Bean>>(activity) {
            override fun onSucceed(result: HttpData<ProceedsWithdrawalApi.Bean>) {
                bankProceedsWithdrawalLiveData.value = result.data
            }

        })
    }

}
