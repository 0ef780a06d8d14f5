package com.android.ybc.parent.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * GlideRequests 保存的默认选项类型（对应Glide注解处理器生成的GlideOptions）
 */
public final class GlideOptions extends RequestOptions {
}
