// Stand-in for the iFlytek speech SDK's SpeechError: the stand-in never fails, so it is only named.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
