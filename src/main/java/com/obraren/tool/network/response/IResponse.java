package com.obraren.tool.network.response;

/** Result callback of the app's HTTP calls. */
public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
