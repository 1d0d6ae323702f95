package com.baidu.chengpiankmp.role.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Chat states the host passes through updateChatState. */
private const val CHAT_STATE_INPUT = 0

/**
 * Bottom input bar of the role chat: a voice/keyboard switch, the text field (or the hold-to-talk
 * area in voice mode), an expand button and the send button. Events go to listener; the host's
 * setters reach the bar through callbacks.
 */
@Composable
fun RoleChatInputLayout(listener: RoleChatInputListener, callbacks: RoleChatInputCallbacks) {
    val text = remember { mutableStateOf("") }
    val isChatMode = remember { mutableStateOf(false) }
    val isVoiceMode = remember { mutableStateOf(false) }
    val chatState = remember { mutableStateOf(CHAT_STATE_INPUT) }
    val stateTip = remember { mutableStateOf<String?>(null) }
    val keyboardHeight = remember { mutableStateOf(0) }
    val roleId = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    val voicePressHandler = remember(listener) { RoleChatVoicePressHandler(coroutineScope, listener) }

    DisposableEffect(callbacks) {
        callbacks.action {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
        callbacks.onBoolean { isChatMode.value = it }
        callbacks.onInt { keyboardHeight.value = it }
        callbacks.onIntString { state, tip ->
            chatState.value = state
            stateTip.value = tip
            listener.onLoadingChanged(state != CHAT_STATE_INPUT)
        }
        callbacks.onJson { json -> readString(json, "roleId")?.let { roleId.value = it } }
        callbacks.onText { json -> readString(json, "roleId")?.let { roleId.value = it } }
        onDispose {
            callbacks.action {}
            callbacks.onBoolean(null)
            callbacks.onInt(null)
            callbacks.onIntString(null)
            callbacks.onJson(null)
            callbacks.onText(null)
        }
    }

    LaunchedEffect(isChatMode.value) {
        FocusOnChatModeEffect(listener, focusRequester, keyboardController, isChatMode, isVoiceMode).run()
    }

    val canInput = chatState.value == CHAT_STATE_INPUT
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .onSizeChanged { size -> listener.onHeightChanged(with(density) { size.height.toDp().value }) }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BarButton(if (isVoiceMode.value) "键盘" else "语音") {
                isVoiceMode.value = !isVoiceMode.value
                listener.onVoiceModeChanged(isVoiceMode.value)
                listener.onVoiceKeyboardClick()
            }
            Spacer(Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 40.dp)
                    .background(Color(0xFFF3F4F6), RoundedCornerShape(20.dp))
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                if (isVoiceMode.value) {
                    Text(
                        text = "按住 说话",
                        modifier = Modifier.fillMaxWidth().pointerInput(voicePressHandler) {
                            with(voicePressHandler) { invoke() }
                        },
                        style = TextStyle(fontSize = 15.sp, color = Color(0xFF1F1F1F))
                    )
                } else {
                    if (text.value.isEmpty()) {
                        Text(
                            text = stateTip.value.orEmpty(),
                            style = TextStyle(fontSize = 15.sp, color = Color(0xFF9A9A9A))
                        )
                    }
                    BasicTextField(
                        value = text.value,
                        onValueChange = {
                            text.value = it
                            listener.onTextChanged(it)
                        },
                        enabled = canInput,
                        maxLines = 4,
                        textStyle = TextStyle(fontSize = 15.sp, color = Color(0xFF1F1F1F)),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                        keyboardActions = KeyboardActions(onSend = { send(text, listener) }),
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .onFocusChanged { listener.onInputFocusChanged(it.isFocused) }
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            if (text.value.isNotBlank() && !isVoiceMode.value) {
                BarButton("发送", enabled = canInput) { send(text, listener) }
            } else {
                BarButton("+") { listener.onExpandClick() }
            }
        }
        if (keyboardHeight.value > 0) {
            Spacer(Modifier.height(keyboardHeight.value.dp))
        }
    }
}

@Composable
private fun BarButton(label: String, enabled: Boolean = true, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .heightIn(min = 36.dp)
            .width(44.dp)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text = label, style = TextStyle(fontSize = 14.sp, color = if (enabled) Color(0xFF1F1F1F) else Color(0xFFBDBDBD)))
    }
}

/** Hands the text to the listener as the current message, then sends it and empties the field. */
private fun send(text: MutableState<String>, listener: RoleChatInputListener) {
    if (text.value.isBlank()) return
    listener.onTextChanged(text.value)
    listener.onSendClick()
    text.value = ""
}

private fun readString(json: String, key: String): String? = try {
    ((Json.parseToJsonElement(json) as? JsonObject)?.get(key) as? JsonPrimitive)?.content
} catch (e: Exception) {
    null
}
