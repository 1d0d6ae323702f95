// Stand-in for one of the push SDK's vendor launcher badges (com.baidu.android.pushservice.iconbadge);
// it claims no launcher package, so it is never picked.
package com.baidu.android.pushservice.iconbadge;

public class DeleteModuleCallback extends BaseIconBadge {
}
