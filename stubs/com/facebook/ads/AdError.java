// Stand-in for the Audience Network SDK's AdError (an ad service is not rebuilt); the stand-in never fails.
package com.facebook.ads;

public class AdError {}
