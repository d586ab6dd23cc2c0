/*
 * Wraps one mutable text message sent over EventBus; PlayingMusicServices acts only on messages
 * that start with "warns-".
 */
package com.bravivan.water_monitoring_app.service;

/**
 * EventBus 上传递的一条消息, 以 "warns-" 开头的为预警
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
