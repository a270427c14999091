/*
 * Holds two LiveData fields for sign-in results. requestSignQuery builds a JSON request, enqueues
 * it, and posts the returned SignQueryBean into queryLiveData for observers.
 */
package com.lorvaria.home.newuser.sign

import androidx.lifecycle.MutableLiveData
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.response.IResponse
import unnamed.AppJsonBuilder
import unnamed.HttpCallFactory
import unnamed.StringResolver

class SignInViewModel : AbstractViewModel() {

    var signLiveData = MutableLiveData<SignBean>()

    var queryLiveData = MutableLiveData<SignQueryBean>()

    fun requestSignQuery() {
        HttpCallFactory.create(
            AppJsonBuilder
                .build(StringResolver.resolve(""))
        )
            .enqueue(object : IResponse<SignQueryBean?> {

                // Failures are dropped, so queryLiveData keeps its previous value and observers
                // get nothing.
                override fun onFailure(code: String?, msg: String?) {

                }

                override fun onSuccess(data: SignQueryBean?) {
                    postQueryResult(data)
                }

                // postValue may be called from any thread and delivers on the main thread; a null
                // result is posted as null.
                private fun postQueryResult(queryBean: SignQueryBean?) {
                    queryLiveData.postValue(queryBean)
                }
            })
    }
}
