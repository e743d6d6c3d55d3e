package com.talnora.sdk.entrance.constant;

import java.io.Serializable;

/**
 * 支付类型<br/><br/>
 *
 * <b>查看对应的产品ID请参照{@link EfunChannelCode}</b>
 *
 */
public enum EfunPayType implements Serializable{

    /**
     * 包括谷歌, 谷歌MC, 谷歌OBB和谷歌IAB<br/><br/>
     *
     * <b>必须传入产品ID</b>
     */
    PAY_GOOGLE,

    /**
     * 谷歌的网页支付
     */
    PAY_GOOGLE_WEB,

    /**
     * K国第三方支付
     */
    PAY_THIRD_PLATFORM,

    /**
     * T商店的网页支付
     */
    PAY_TSTROE,

    /**
     * K国二代支付
     */
    PAY_CULTURELAND,

    /**
     * Kakao支付
     */
    PAY_KAKAO,

    /**
     * Naver支付
     */
    PAY_NAVER,

    /**
     * KT通信支付
     */
    PAY_OLLEH,

    /**
     * LGU+通信支付
     */
    PAY_UPLUS,

    /**
     * 亚马逊支付<br/><br/>
     * <b>sdk中的支付渠道currency必须设置为"USD", channelAppId为亚马逊分配的key</b>
     */
    PAY_AMAZON,
    
    /**
    * VNG支付<br/><br/>
    * <b>sdk中的支付渠道currency必须设置为"VND", channelAppId为SDK后台分配给渠道的channelAppId</b> <br/><br/>
    * <b>IPN（如VNG,MolPoint等没有游戏客户端做二次校验的）支付渠道的渠道回调地址可以在SDK后台管理处设置</b> <br/><br/>
    *
    * <b>查看对应的产品ID请参照{@link EfunChannelCode}</b>
    */
    PAY_VNG,

    /**
    * Trua支付<br/><br/>
    *
     * <b>查看对应的产品ID请参照{@link EfunChannelCode}</b>
    */
    PAY_MOLSTORE,

    /**
    * Trua支付中，选择使用钱包支付<br/><br/>
    * <b>尽量不要使用和单独调用{@link EfunPayType#PAY_MOLSTORE}</b>
    */
    PAY_MOLSTORE_WALLET,

    /**
    * Trua支付中，选择使用信用卡支付<br/><br/>
    * <b>尽量不要使用和单独调用{@link EfunPayType#PAY_MOLSTORE}</b>
    */
    PAY_MOLSTORE_PIN,

    /**
     * 亿付支付
     */
    PAY_CYPAY,

    /**
     * 雾界科技
     */
    PAY_FTM,

    /**
     * Mobile Payment Direct Bill
     */
    PAY_MP,
    
    /**
     * Mobile Payment uPoint
     */
    PAY_MP_UPOINT,
    
    /**
     * Mobile Payment ATM Payment - BCA
     */
    PAY_MP_ATM_BCA,
    
    /**
     * Mobile Payment ATM Payment - BERSAMA
     */
    PAY_MP_ATM_BERSAMA,

    /**
     * Mobile Payment xl Airtime
     */
    PAY_MP_XL_AIRTIME,

    /**
     * PayDirect
     */
    PAY_BM,

    /**
     * PayDirect SMS
     */
    PAY_BM_SMS,

    /**
     * PayDirect 12CALL
     */
    PAY_BM_12CALL,

    /**
     * PayDirect True Money
     */
    PAY_BM_TRUEMONEY,

    /**
     * PayDirect Happy
     */
    PAY_BM_HAPPY,

    /**
     * PayDirect XL SMS
     */
    PAY_BM_SMS_XL,

    /**
     * PayDirect Telkomsel SMS
     */
    PAY_BM_SMS_TELKOMSEL,

    /**
     * PayDirect Mogplay card
     */
    PAY_BM_CARD_MOGPLAY,

    /**
     * PayDirect Telkomsel card
     */
    PAY_BM_CARD_TELKOMSEL,

    /**
     * PayDirect Offline ATM
     */
    PAY_BM_OFFLINE_ATM,

    /**
     * PayDirect Offline OTC
     */
    PAY_BM_OFFLINE_OTC,

    /**
     * PayDirect VN SMS
     */
    PAY_BM_SMS_VN,

    /**
     * PayDirect Hope card
     */
    PAY_BM_CARD_HOPE,

    /**
     * PayDirect Mobifone card
     */
    PAY_BM_CARD_MOBIFONE,

    /**
     * PayDirect Viettel card
     */
    PAY_BM_CARD_VIETTEL,

    /**
     * PayDirect Vinafone card
     */
    PAY_BM_CARD_VINAFONE,

    /**
     * PayDirect VTC card
     */
    PAY_BM_CARD_VTC,

    /**
     * PayDirect 本地充值
     */
    PAY_BM_BANK_VN,

    /**
     * ThaiPlus SMS
     */
    PAY_THPLUS_SMS,

    /**
     * ThaiPlus Card
     */
    PAY_THPLUS_CARDS,

    /**
     * ThaiPlus 12Call Card
     */
    PAY_THPLUS_CARD_12CALL,

    /**
     * ThaiPlus Happy Card
     */
    PAY_THPLUS_CARD_HAPPY,

    /**
     * ThaiPlus True Money Card
     */
    PAY_THPLUS_CARD_TRUEMONEY,

    /**
     * ThaiPlus Mol Points Card
     */
    PAY_THPLUS_CARD_MOLPOINTS,

    /**
     * PayDirect Sms
     */
    PAY_SMS,

    /**
     * 2C2P CashCard WebApi
     */
    PAY_CASHCARDWEBAPI,

    /**
     * 2C2P  CashCard WebApi Offline SevenEleven
     */
    PAY_CASHCARDWEBAPI_O2C,

    /**
     * 2C2P  CashCard WebApi Happy
     */
    PAY_CASHCARDWEBAPI_HAPPY,

    /**
     * 2C2P  True Money
     */
    PAY_CASHCARDWEBAPI_TRUEMONEY,

    /**
     * 2C2P  Mobile Point
     */
    PAY_CASHCARDWEBAPI_MOL_POINT,
    
    /**
     * 华为专用Google支付
     */
    PAY_HUAWEI
}
