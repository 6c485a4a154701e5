package ca.pridedor.android.library.models

import com.google.gson.annotations.SerializedName

/**
 * One input of a form node ("nodeInputs" of a FORM item): its type names the row the form shows.
 * Absent keys read as "" / false / empty; a type the app doesn't know reads as HIDDEN (no row).
 */
data class NodeInput(
    @SerializedName("id") val _id: String? = null,
    @SerializedName("label") val _label: String? = null,
    @SerializedName("type") val _type: String? = null,
    @SerializedName("placeholder") val _placeholder: String? = null,
    @SerializedName("description") val _description: String? = null,
    @SerializedName("values") val _values: List<String>? = null,
    @SerializedName("isRequired") val _isRequired: Boolean? = null
) {
    enum class NodeInputType { HEADER, TEXT, NUMBER, EMAIL, RADIO, DROPDOWN, CHOICE, DATE, DATE_ONLY, DATE_TIME, TEXT_AREA, HIDDEN }

    val id: String get() = _id ?: ""
    val label: String get() = _label ?: ""
    val typeAsString: String get() = _type ?: ""
    val type: NodeInputType get() = NodeInputType.values().firstOrNull { it.name == _type } ?: NodeInputType.HIDDEN
    val placeholder: String get() = _placeholder ?: ""
    val description: String get() = _description ?: ""
    val values: List<String> get() = _values ?: emptyList()
    val isRequired: Boolean get() = _isRequired ?: false
}

/**
 * A group of inputs of a form ("formNodes" of a FORM item's body), with its header, description
 * and footer texts.
 */
data class FormNode(
    @SerializedName("id") val _id: String? = null,
    @SerializedName("header") val _header: String? = null,
    @SerializedName("description") val _description: String? = null,
    @SerializedName("footer") val _footer: String? = null,
    @SerializedName("nodeInputs") val _nodeInputs: List<NodeInput>? = null
) {
    val id: String get() = _id ?: ""
    val header: String get() = _header ?: ""
    val description: String get() = _description ?: ""
    val footer: String get() = _footer ?: ""
    val nodeInputs: List<NodeInput> get() = _nodeInputs ?: emptyList()
}
