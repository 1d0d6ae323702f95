// Stands in for the task failure listener of the Honor account SDK (com.hihonor.cloudservice), which no
// registry serves. No Honor task runs here, so nothing is ever delivered to it.
package com.hihonor.cloudservice.tasks;

public interface OnFailureListener {
}
