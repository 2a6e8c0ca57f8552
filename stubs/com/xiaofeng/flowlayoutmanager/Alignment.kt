// Stand-in for com.xiaofeng.flowlayoutmanager.Alignment, which no registry here serves.
package com.xiaofeng.flowlayoutmanager

enum class Alignment { LEFT }
