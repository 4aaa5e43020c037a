"""Stand-in of the product service: product summaries with the stock of the asked inventory (and the
caller's wishlist flags), recommendations related to the given products, and the tracking of a
recommendation seen (view-reco)."""
import uuid

import catalog
from server import route, on_reset, error

ISSUED = {}  # recoUUID -> recommendation issued, until view-reco tracks it


@on_reset
def reset():
    ISSUED.clear()


@route("GET", r"/product-service/products/product-summary")
def product_summary(req):
    inventory, fields = req.arg("inventoryId"), req.args("fields[]")
    wishlist = catalog.wishlist_of(req) if catalog.wishlist_of and req.arg("checkWishList") == "true" else {}
    answer = {}
    for pid in req.args("ids[]"):
        p = catalog.product(pid)
        if not p:
            continue
        item = catalog.summary(req, p, inventory)
        item.update(isInWishList=pid in wishlist, wishListItemId=wishlist.get(pid, ""))
        answer[pid] = {k: v for k, v in item.items() if not fields or k in fields}
    return answer


@route("GET", r"/product-service/products/recommendations/([\w-]+)")
def recommendations(req):
    """Products in stock that are not among the given ones; those of the given products' categories first."""
    (recommender,) = req.groups
    inventory, given = req.arg("inventoryId"), req.args("products[]")
    categories = {catalog.product(pid)["category"] for pid in given if catalog.product(pid)}
    found = [p for p in catalog.PRODUCTS.values() if p["id"] not in given and catalog.stock(p, inventory) > 0]
    found.sort(key=lambda p: p["category"] not in categories)
    products = [dict(catalog.summary(req, p, inventory), id=p["id"],
                     imageGroups=[{"imageUrls": [{"imageUrl": u} for u in catalog.image_urls(req, p)]}])
                for p in found[:8]]
    for p in products:
        del p["images"]
    reco = str(uuid.uuid4())
    if req.arg("enableTracking", "true") == "true":
        ISSUED[reco] = recommender
    return {"recommenderName": recommender, "recoUUID": reco, "products": products}


@route("POST", r"/product-service/analytics/track-activities/view-reco")
def view_reco(req):
    body = req.json or {}
    if ISSUED.get(body.get("recoUUID")) != body.get("recommenderName"):
        return error(400, "unknown recommendation")
    del ISSUED[body["recoUUID"]]
    return {"tracked": True}
