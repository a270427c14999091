/*
 * Sums the sizes of files found for three category keys and publishes each sum through its own
 * LiveData. refreshData starts one scan per category; scan picks a string array for the key and
 * hands it to a FileTypeScanner, whose callback posts the sum into the LiveData passed in.
 */
package com.elravo.filemanager.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import unnamed.FileTypeScanner
import unnamed.StringDecoder

class DocumentHomeViewModel : ViewModel() {
    var totalSize: Long = 0
    /**
     * Each holds the latest summed size for its category and is written only by scan via
     * postValue.
     */
    var picture: MutableLiveData<Long> = MutableLiveData()
    var voice: MutableLiveData<Long> = MutableLiveData()
    var document: MutableLiveData<Long> = MutableLiveData()

    /**
     * The when expression yields the array for the first matching key, or the else array when none
     * match, and that array becomes the scanner's input.
     */
    private fun scan(type: String, context: Context, data: MutableLiveData<Long>) {
        when (type) {
            StringDecoder.decode("") -> arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            StringDecoder.decode("") -> arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            StringDecoder.decode("") -> arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            StringDecoder.decode("") -> arrayOf(
                StringDecoder.decode("")
            )
            StringDecoder.decode("") -> arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            StringDecoder.decode("") -> arrayOf(
                StringDecoder.decode("")
            )
            StringDecoder.decode("") -> arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            else -> arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }.let {
            FileTypeScanner(context){
                // A null result posts nothing, so observers keep the previous value; an empty list
                // posts 0. Sizes 100 and 250 post 350.
                it?.apply {
                    var totalSize = 0L
                    for (i in indices) {
                        totalSize += get(i).originaSize
                    }
                    // postValue can be called off the main thread and delivers the value to
                    // observers on the main thread.
                    data.postValue(totalSize)
                }
            }.scan(it)
        }

    }
    /**
     * Each call targets a different LiveData, so the three totals update independently.
     */
    fun refreshData(context: Context) {
        scan(StringDecoder.decode(""), context, picture)
        scan(StringDecoder.decode(""), context, document)
        scan(StringDecoder.decode(""), context, voice)
    }
}
