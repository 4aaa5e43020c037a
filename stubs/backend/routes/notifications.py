"""Stand-in of the notification service: the notifications with their read status (the home's top
bar counts the unread ones). State is in memory and put back by /stub/reset."""
import copy

from server import load_data, on_reset, route

STATE = {}


@on_reset
def reset():
    STATE["notifications"] = copy.deepcopy(load_data("notifications.json")["notifications"])


@route("GET", r"/notification-service/notifications")
def notifications(req):
    return STATE["notifications"]

