// Stand-in for AppLovin's SDK configuration: handed to the init listener, holds nothing.
package com.applovin.sdk

class AppLovinSdkConfiguration
