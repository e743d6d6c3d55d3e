// Stand-in for the publisher's Taiwan platform page-close callback.
package com.efuntw.platform.entrance.impl;

public interface OnEfunPageCloseCallBack {
}
