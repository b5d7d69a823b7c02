// Stand-in for the Baidu game SDK's callback (the SDK is not served; see README).
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
