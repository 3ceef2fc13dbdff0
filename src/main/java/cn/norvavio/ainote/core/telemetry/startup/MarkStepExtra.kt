package cn.norvavio.ainote.core.telemetry.startup
