package com.sollemex.view.center.models

/** One tab of the centre's tab strip; boo marks the selected one. */
data class SvTabModels(val name: String, var boo: Boolean)
