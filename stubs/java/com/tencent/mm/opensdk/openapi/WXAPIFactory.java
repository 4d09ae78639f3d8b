package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.UUID;

/**
 * WeChat stand-in. WeChat counts as installed when the device has the package com.tencent.mm.
 * sendReq plays the WeChat app: it answers a login with a fresh code, logs a share, and hands
 * either answer to the app's wxapi.WXEntryActivity, where handleIntent reads it back.
 */
public class WXAPIFactory {
    /**
     * The app id is ignored here, while the SDK ties the returned API to that app id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WeChat(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WeChat(context);
    }

    private static class WeChat implements IWXAPI {
        private final Context context;

        WeChat(Context context) {
            this.context = context;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean registerApp(String appId) {
            return isWXAppInstalled();
        }

        /**
         * The SDK hands the request to the WeChat app and reports only whether it was sent; this
         * stub answers it itself at once.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) {
                return false;
            }
            Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtra("transaction", req.transaction);
            if (req instanceof SendAuth.Req) {
                answer.putExtra("type", 1).putExtra("code", UUID.randomUUID().toString())
                        .putExtra("state", ((SendAuth.Req) req).state);
            } else {
                SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                WXMediaMessage message = share.message;
                Log.i("WeChat", "share scene=" + share.scene + " title=" + message.title
                        + " description=" + message.description
                        + " page=" + ((WXWebpageObject) message.mediaObject).webpageUrl
                        + " thumb=" + message.thumbData.length + " bytes");
                answer.putExtra("type", 2);
            }
            context.startActivity(answer);
            return true;
        }

        /**
         * This returns true for any intent, where the SDK returns false for an intent that WeChat
         * did not send.
         */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            BaseResp resp;
            if (intent.getIntExtra("type", 0) == 1) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra("code");
                auth.state = intent.getStringExtra("state");
                resp = auth;
            } else {
                resp = new SendMessageToWX.Resp();
            }
            resp.transaction = intent.getStringExtra("transaction");
            handler.onResp(resp);
            return true;
        }
    }
}
