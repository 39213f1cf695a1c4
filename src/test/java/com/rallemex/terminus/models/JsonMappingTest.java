/*
 * Parses literal JSON with LoganSquare into the app's response models and asserts the mapping
 * rules the screens depend on. It covers two accepted keys for the order list, JSON null kept as
 * null, the BaseResponse envelope carrying either typed data or a message, and the age check on
 * branch information. Each test builds its model straight from a string, so no network or Android
 * runtime takes part.
 */
package com.rallemex.terminus.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.rallemex.codebase.models.BaseResponse;
import com.rallemex.terminus.models.appbranchinformation.AppBranchInformationResponse;
import com.rallemex.terminus.models.login.dto.Branch;
import com.rallemex.terminus.models.orderlist.OrderListResponse;

import org.junit.Test;

/** The JSON rules the screens rest on, through the checked-in and generated LoganSquare mappers. */
public class JsonMappingTest {

    @Test
    public void orderListIsFilledFromEitherKey() throws Exception {
        // This parse uses the OrderItemList key with paging fields, and the second parse uses
        // OrderListItems; both must land in getOrderListItems.
        OrderListResponse a = LoganSquare.parse(
                "{\"OrderItemList\":[{\"OrderProductId\":7}],\"PageCount\":2,\"TotalCount\":11}",
                OrderListResponse.class);
        OrderListResponse b = LoganSquare.parse(
                "{\"OrderListItems\":[{\"OrderProductId\":8},{}]}", OrderListResponse.class);

        assertEquals(Integer.valueOf(7), a.getOrderListItems().get(0).getOrderProductId());
        assertEquals(2, a.getPageCount());
        assertEquals(11, a.getTotalCount());
        // The empty object {} still becomes a list entry, so the count is 2, not 1.
        assertEquals(2, b.getOrderListItems().size());
    }

    @Test
    public void jsonNullStaysNull() throws Exception {
        Branch branch = LoganSquare.parse(
                "{\"BranchId\":null,\"IsFranchise\":null,\"Name\":\"B\",\"Phones\":null}", Branch.class);

        assertNull(branch.getBranchId());
        // IsFranchise is read as a public field, and it must be a reference type for this to pass,
        // since a primitive boolean would read back as false.
        assertNull(branch.IsFranchise);
        assertNull(branch.getPhones());
        assertEquals("B", branch.getName());
    }

    @Test
    public void envelopeCarriesTypedDataOrMessage() throws Exception {
        // The anonymous subclass keeps the generic argument Branch at runtime, which LoganSquare
        // needs in order to map Data into a Branch.
        ParameterizedType<BaseResponse<Branch>> type = new ParameterizedType<BaseResponse<Branch>>() { };
        BaseResponse<Branch> ok = LoganSquare.parse(
                "{\"IsSuccess\":true,\"Message\":null,\"Data\":{\"BranchId\":4,\"Name\":\"Center\"}}", type);
        BaseResponse<Branch> failed = LoganSquare.parse(
                "{\"IsSuccess\":false,\"Message\":\"Wrong password\",\"Data\":null}", type);

        assertTrue(ok.isSuccess());
        assertEquals(Integer.valueOf(4), ok.getData().getBranchId());
        assertFalse(failed.isSuccess());
        assertEquals("Wrong password", failed.getMessage());
        assertNull(failed.getData());
    }

    @Test
    public void branchInformationAgesOutAfterItsCacheDuration() throws Exception {
        AppBranchInformationResponse info = LoganSquare.parse(
                "{\"Settings\":{\"CacheDuration\":5},\"Branch\":{\"Name\":\"B\"}}",
                AppBranchInformationResponse.class);

        // A freshly stamped time is valid; moving it 6 * 60_000 = 360000 ms into the past must
        // exceed a CacheDuration of 5 and make isValid false.
        info.setCreatedTime(System.currentTimeMillis());
        assertTrue(info.isValid());
        info.setCreatedTime(System.currentTimeMillis() - 6 * 60_000L);
        assertFalse(info.isValid());
    }
}
