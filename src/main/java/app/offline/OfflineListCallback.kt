/*
 * Receives the offline package list from the init API, starts fetching each package through
 * OfflineH5Manager and then sets the domains whose requests may be served locally. A null result
 * or missing data does nothing, and failures and other return codes are ignored.
 */
package app.offline

import android.content.Context
import app.net.callback.ApiCallback
import com.belrivel.forum.entity.init.OfflineH5ListEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

class OfflineListCallback(private val context: Context) : ApiCallback<BaseEntity<OfflineH5ListEntity>?>() {
    override fun onSuc(result: BaseEntity<OfflineH5ListEntity>?) {
        if (result == null || result.getData() == null) {
            return
        }
        OfflineH5Manager.fetchPackages(context, result.getData().getList())
        OfflineH5Manager.setDomains(result.getData().getDomains())
    }

    override fun onFail(
        callingRequest: Call<BaseEntity<OfflineH5ListEntity>?>?,
        error: Throwable?,
        errorCode: Int
    ) {
    }

    override fun onOtherRet(result: BaseEntity<OfflineH5ListEntity>?, ret: Int) {}
    override fun onAfter() {}
}
