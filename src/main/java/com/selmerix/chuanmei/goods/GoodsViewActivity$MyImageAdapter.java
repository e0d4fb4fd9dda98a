package com.selmerix.chuanmei.goods;
