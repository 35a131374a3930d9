package com.tordatec.baselibrary.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A module's service, found through ARouter by its route path. T is the type the module hands out.
 */
public interface IARouter<T> extends IProvider {
}
